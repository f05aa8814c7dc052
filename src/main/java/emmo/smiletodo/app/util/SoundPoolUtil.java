/*
 * Plays the two click sounds through a lazily created, shared SoundPool on the system stream. The
 * clips load once in the private constructor. play uses volume 0.1 and play2 uses 0.3, both at
 * priority 0 with no loop. Neither method keeps the stream ID, so a sound already started cannot
 * be stopped through this class.
 */
package emmo.smiletodo.app.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import emmo.smiletodo.app.R;

public class SoundPoolUtil {

    private static SoundPoolUtil soundPoolUtil;
    private SoundPool soundPool;

    public static SoundPoolUtil getInstance(Context context) {
        if (soundPoolUtil == null) {
            soundPoolUtil = new SoundPoolUtil(context);
        }
        return soundPoolUtil;
    }

    private SoundPoolUtil(Context context) {
        soundPool = new SoundPool(3, AudioManager.STREAM_SYSTEM, 0);
        soundPool.load(context, R.raw.click_sound_1, 1);
        soundPool.load(context, R.raw.click_sound_2, 1);
    }

    /*
     id: 第几个音轨
     leftVolum和rightVolum：左右声道声音的大小
     prority: 优先级
     loop: 0为不循环,-1为永远循环
     rate: 速率(1.0为最大速率);
     return : 返回音轨id,用于暂停和停止音轨
    */

    public void play(int id) {
        soundPool.play(id, (float) 0.1, (float) 0.1, 0, 0, 1);
    }

    public void play2(int id) {
        soundPool.play(id, (float) 0.3, (float) 0.3, 0, 0, 1);
    }
}
