/*
 * Plays notification sounds through one lazily created, shared SoundPool on the system stream. The
 * constructor loads all eleven raw clips. play stops the stream it started last, then plays the
 * requested sound once at half volume and remembers the new stream ID for the next stop. No
 * preference check gates playback here.
 */
package emmo.smiletodo.app.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import emmo.smiletodo.app.R;

public class NotifySoundUtil {

    private NotifySoundUtil(Context context) {
        soundPool = new SoundPool(3, AudioManager.STREAM_SYSTEM, 0);
        // notifySoundList is already set here, because field initializers run before the
        // constructor body.
        for (int i = 0;i<notifySoundList.length;i++){
            soundPool.load(context, notifySoundList[i], 1);
        }
    }

    public int[] notifySoundList = new int[]{
        R.raw.notify_sound_0, R.raw.notify_sound_1, R.raw.notify_sound_2,
            R.raw.notify_sound_3, R.raw.notify_sound_4, R.raw.notify_sound_5,
            R.raw.notify_sound_6, R.raw.notify_sound_7, R.raw.notify_sound_8,
            R.raw.notify_sound_9, R.raw.notify_sound_10
    };

    private static NotifySoundUtil soundPoolUtil;
    private SoundPool soundPool;

    /**
     * The first caller's context loads the clips, and later contexts are ignored.
     */
    public static NotifySoundUtil getInstance(Context context) {
        if (soundPoolUtil == null) {
            soundPoolUtil = new NotifySoundUtil(context);
        }
        return soundPoolUtil;
    }

    /*
     id: 第几个音轨
     leftVolum和rightVolum：左右声道声音的大小
     prority: 优先级
     loop: 0为不循环,-1为永远循环
     rate: 速率(1.0为最大速率);
     return : 返回音轨id,用于暂停和停止音轨
    */

    private int mStreamId = 0;

    public void play(int id) {
        stop();
        mStreamId = soundPool.play(id, (float) 0.5, (float) 0.5, 1, 0, 1);
    }

    public void stop() {
        soundPool.stop(mStreamId);
    }
}
