/*
 * Plays check-in sound effects through one shared SoundPool on the music stream. getInstance
 * lazily creates the single instance, whose constructor loads all nine raw clips. play stops the
 * stream it started last and then starts the new sound at half volume. Both play and stop do
 * nothing when the click-effect preference is off.
 */
package emmo.smiletodo.app.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import emmo.smiletodo.app.R;
import emmo.smiletodo.app.constants.PrefSet;

public class ClockSoundUtil {

    private ClockSoundUtil(Context context) {
        // Allows up to three simultaneous streams. Loading is asynchronous, so a clip played right
        // after construction may not be ready yet.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        // clockSoundList is already filled here, because field initializers run before the
        // constructor body.
        for (int i = 0; i < clockSoundList.length; i++) {
            soundPool.load(context, clockSoundList[i], 1);
        }
    }

    public int[] clockSoundList = new int[]{
            R.raw.clock_in_1, R.raw.clock_in_2, R.raw.clock_in_3,
            R.raw.clock_in_4, R.raw.clock_in_5, R.raw.clock_in_6,
            R.raw.clock_in_7, R.raw.clock_in_8, R.raw.clock_in_9
    };

    private static ClockSoundUtil soundPoolUtil;
    private SoundPool soundPool;

    public static ClockSoundUtil getInstance(Context context) {
        // The first caller's context is the one used to load the clips, and later contexts are
        // ignored.
        if (soundPoolUtil == null) {
            soundPoolUtil = new ClockSoundUtil(context);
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
        if (PrefSet.INSTANCE.getMSetClickEffect()) {
            stop();
            // Plays at left and right volume 0.5, priority 1, no loop and normal rate. The
            // returned stream ID is kept so the next stop() targets this sound.
            mStreamId = soundPool.play(id, (float) 0.5, (float) 0.5, 1, 0, 1);
        }
    }

    public void stop() {
        if (PrefSet.INSTANCE.getMSetClickEffect()) {
            soundPool.stop(mStreamId);
        }
    }

}
