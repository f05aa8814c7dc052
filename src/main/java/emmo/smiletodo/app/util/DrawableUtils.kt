package emmo.smiletodo.app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object DrawableUtils {

    /**
     * A width x height rectangle in color with rounded corners of radius; alpha runs 0 to 255.
     */
    fun roundShapeDrawable(color: Int, alpha: Int, width: Int, height: Int, radius: Int): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            cornerRadius = radius.toFloat()
            setSize(width, height)
            setAlpha(alpha)
        }
    }

    /**
     * Draws the drawable at its own size (1 x 1 when it has none).
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        val width = Math.max(drawable.intrinsicWidth, 1)
        val height = Math.max(drawable.intrinsicHeight, 1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
