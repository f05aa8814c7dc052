package emmo.app.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A FrameLayout whose height follows its width in the screen's proportions, so a preview of a
 * full-screen background keeps the shape it will have behind the app.
 */
class AspectRatioFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dm = resources.displayMetrics
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = width * dm.heightPixels / dm.widthPixels
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    }
}
