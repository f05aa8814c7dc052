package emmo.smiletodo.app.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces made from asset fonts, kept so each font file is read once.
 */
public class FontCache {
    private static final Map<String, Typeface> sCache = new HashMap<>();

    /**
     * @param fontName path of the font under assets, e.g. "fonts/x.ttf"
     * @param bold     whether the bold style of the font is wanted
     */
    public static synchronized Typeface get(Context context, String fontName, boolean bold) {
        String key = fontName + (bold ? "#bold" : "");
        Typeface typeface = sCache.get(key);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), fontName);
            if (bold) {
                typeface = Typeface.create(typeface, Typeface.BOLD);
            }
            sCache.put(key, typeface);
        }
        return typeface;
    }
}
