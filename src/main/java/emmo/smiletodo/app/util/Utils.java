/*
 * Groups small helpers. isFastClick and fastShake each compare the current time with their own
 * static timestamp, so their results depend on earlier calls. The other methods compute an image's
 * display scale against the screen, clamp a value, and map a value linearly between ranges.
 */
package emmo.smiletodo.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.WindowManager;

public class Utils {
    /******************************************click*****************************************/
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    // 防止多次点击：距上次点击超过间隔时返回true
    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        // The first call returns true because lastClickTime starts at 0. lastClickTime is updated
        // even when false is returned, so taps 500 ms apart keep returning false.
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = currentClickTime;
        return flag;
    }
    /******************************************click*****************************************/

    /******************************************shake*****************************************/
    public static long startTime = 0;

    public static boolean fastShake() {
        long endTime = System.currentTimeMillis();
        long x = endTime - startTime;
        // Returns true within 600 ms of the last accepted shake, and startTime moves only when
        // false is returned, so the window is measured from that accepted shake.
        if (x < 600) {
            return true;
        }
        startTime = endTime;
        return false;
    }
    /******************************************shake*****************************************/

    public static float getImageScale(Context context,String path) {
        if (TextUtils.isEmpty(path)) {
            return 2;
        }
        Bitmap b = null;
        try {
            // The full bitmap is decoded only to read its size; a failed decode or an
            // OutOfMemoryError returns 2.
            b = BitmapFactory.decodeFile(path);
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
        if (b == null) {
            return 2;
        }
        int w = b.getWidth();
        int h = b.getHeight();
        float scale = 1.0f;
        // context must be an Activity, or the cast throws ClassCastException.
        WindowManager wm = ((Activity) context).getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();// 屏幕宽
        int height = wm.getDefaultDisplay().getHeight();// 屏幕高
        // Every branch that changes scale uses screen width / image width, which fits the width.
        // Example: a 540x800 image on a 1080x1920 screen gives 2.0. scale stays 1.0 only when w <=
        // width and h <= height and one of them equals the screen size.
        if (w > width && h > height) {// 如果图片宽高都大于屏幕宽高，则让图片适应屏幕
            scale = width * 1.0f / w;// 获取图片缩小的比例
        } else if (w < width && h < height) {// 如果图片宽高都小于屏幕宽高，则让图片适应屏幕
            scale = width * 1.0f / w;// 获取图片放大的比例
        } else if (w <= width && h > height) {// 图片长度大于屏幕，宽度小于屏幕，则让图片的宽度适应屏幕宽度
            scale = width * 1.0f / w;
        } else if (w > width && h <= height) {
            scale = width * 1.0f / w;
        } else {// 一张图片的长度和宽度有一个是大于屏幕的，有一个是小于屏幕，则不缩放图片
        }
        // Only the dimensions were needed, so the pixels are released before returning.
        b.recycle();
        return scale;
    }

    public static double clamp(double x, double min, double max) {
        // If min is greater than max the result is always max.
        return Math.min(Math.max(x, min), max);
    }

    /**
     * @param x       输入在range [x1,x2]内
     * @param fromMin 就是x1
     * @param fromMax 就是x2
     * @param toMin   就是y1
     * @param toMax   就是y2
     * @return 最终的y
     */
    public static double mapValueFromRangeToRange(double x, double fromMin, double fromMax, double toMin, double toMax) {
        double fromRange = fromMax - fromMin;
        double toRange = toMax - toMin;
        // Interpolates without clamping, so x outside [fromMin, fromMax] extrapolates, and equal
        // fromMin and fromMax divide by zero, giving NaN or infinity. Example: 5 in [0,10] mapped
        // to [100,200] gives 150.
        double value = (toMin + toRange * ((x - fromMin) / fromRange));
        return value;
    }

}
