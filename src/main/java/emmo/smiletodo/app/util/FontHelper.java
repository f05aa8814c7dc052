/*
 * Helps with text display. It wraps text or a keyword in red HTML font tags and applies a
 * FontCache typeface to every TextView in a view tree. It also creates typefaces from assets or
 * files, swaps Typeface's MONOSPACE static by reflection, and maps a font size to a dimension
 * resource. applyFont walks the tree recursively from a view or from an Activity's content root.
 */
package emmo.smiletodo.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import emmo.smiletodo.app.R;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Apply custom font
 */

public class FontHelper {

    public static String addHtmlRedFlag(String s){
        return "<font color=\"red\">" + s + "</font>";
    }

    //将关键字用红色标记出来
    public static String keywordMadeRed(String s, String key) {
        // A null or blank s gives "", and a null or blank key returns s unchanged.
        if (s == null || "".equals(s.trim())) {
            return "";
        }
        if (key == null || "".equals(key.trim())) {
            return s;
        }
        // Pattern.quote makes regex characters in key literal, and quoteReplacement stops $ or \
        // in key being read as group references. Example: key "a+b" in "xa+by" gives x<font
        // color="red">a+b</font>y. Matching is case-sensitive and the rest of s is not
        // HTML-escaped.
        return s.replaceAll(Pattern.quote(key), "<font color=\"red\">" + Matcher.quoteReplacement(key) + "</font>");
    }

    /**
     * 更换字体
     * @param root 根目录
     * @param fontName 要更换的字体名称
     * @param bold 是否是粗体
     */
    public static void applyFont(final View root, final String fontName, boolean bold) {
        if (root == null || TextUtils.isEmpty(fontName))
            return;
        if (root instanceof TextView) {
            TextView tv = (TextView) root;
            // The TextView's current bold or italic bits are kept; setTypeface with a style may
            // synthesize them on top of the cached face.
            int oldStyle = tv.getTypeface() != null ? tv.getTypeface().getStyle() : Typeface.NORMAL;
            tv.setTypeface(FontCache.get(root.getContext(), fontName, bold), oldStyle);
        } else if (root instanceof ViewGroup) {
            // ViewGroups are descended depth-first, and other view types are left as they are.
            for (int i = 0, count = ((ViewGroup) root).getChildCount(); i < count; i++)
                applyFont(((ViewGroup) root).getChildAt(i), fontName, bold);
        }
    }

    public static void applyFont(final Activity act, final String fontName, boolean bold){
        applyFont(getRootView(act), fontName, bold);
    }

    public static Typeface createTypeface(Context context, String assertPath) {
        // assertPath: "xxx.ttf ", at root of assets dir
        return Typeface.createFromAsset(context.getAssets(), assertPath);
    }

    public static Typeface createTypeface(String fontPath) {
       return Typeface.createFromFile(fontPath);
    }

    public static View getRootView(Activity context)
    {
        // Returns the first child of the content frame, which is the layout the Activity set.
        // Before setContentView this is null, and applyFont then returns at once.
        return ((ViewGroup)context.findViewById(android.R.id.content)).getChildAt(0);
    }


    /**
     *
     * @param context
     * @param assertPath eg：fonts/Montserrat.ttf
     */
    public static void replaceSystemDefaultFont(Context context, String assertPath){
        Typeface typeface = createTypeface(context, assertPath);
        // Only the MONOSPACE static is replaced, so only views that ask for the monospace typeface
        // pick up the asset font.
        replaceTypefaceField("MONOSPACE", typeface);
    }


    private static void replaceTypefaceField(String fieldName, Object value) {
        try {
            // A missing field or denied access is only printed, and Typeface keeps its old value.
            Field defaultField = Typeface.class.getDeclaredField(fieldName);
            defaultField.setAccessible(true);
            defaultField.set(null, value);
        } catch (NoSuchFieldException e){
            e.printStackTrace();
        } catch (IllegalAccessException e){
            e.printStackTrace();
        }
    }

    public static float getDimenSizeByFontSize(Context context, int size) {
        int dimen;
        // Sizes 13 to 25 map to x20 through x44, two steps per point; any other size falls back to
        // x18. The result is a pixel size from getDimensionPixelSize.
        switch (size) {
            case 13:
                dimen = R.dimen.x20;
                break;
            case 14:
                dimen = R.dimen.x22;
                break;
            case 15:
                dimen = R.dimen.x24;
                break;
            case 16:
                dimen = R.dimen.x26;
                break;
            case 17:
                dimen = R.dimen.x28;
                break;
            case 18:
                dimen = R.dimen.x30;
                break;
            case 19:
                dimen = R.dimen.x32;
                break;
            case 20:
                dimen = R.dimen.x34;
                break;
            case 21:
                dimen = R.dimen.x36;
                break;
            case 22:
                dimen = R.dimen.x38;
                break;
            case 23:
                dimen = R.dimen.x40;
                break;
            case 24:
                dimen = R.dimen.x42;
                break;
            case 25:
                dimen = R.dimen.x44;
                break;
            default:
                dimen = R.dimen.x18;
                break;
        }
        return context.getResources().getDimensionPixelSize(dimen);
    }
}
