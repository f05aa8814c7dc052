package emmo.smiletodo.app.view.happybubble;

import android.content.Context;
import android.content.res.Resources;

public class Util {

    /**
     * Rounded to the nearest pixel. Without a context the system density is used.
     */
    public static int dpToPx(Context context, float dp) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        return Math.round(dp * res.getDisplayMetrics().density);
    }
}
