/*
 * Vibrates the device once for vTime milliseconds, looking up the Vibrator service on each call
 * and storing it in a static field.
 */
package emmo.smiletodo.app.util;

import android.content.Context;
import android.os.Vibrator;

public class VibrateHelp {
    private static Vibrator vibrator;

    /**
     * 震动
     */
    public static void vSimple(Context context, int vTime) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(vTime);// 震动指定毫秒
    }

}
