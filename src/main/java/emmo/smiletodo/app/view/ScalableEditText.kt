/*
 * An EditText whose text size is always multiplied by FontUtil.calFontScale(). The unscaled size
 * is kept in originalPx and is applied again through the scaling setTextSize path at creation and
 * on refreshTextSize.
 */
package emmo.smiletodo.app.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import emmo.smiletodo.app.util.FontUtil

open class ScalableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var originalPx =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, Resources.getSystem().displayMetrics)

    init {
        // 确保 EditText 可以获得焦点
        isFocusableInTouchMode = true

        // Replaces the 13sp default with the size resolved from XML, before any scaling.
        originalPx = textSize
        applyScaledTextSize()
    }

    private fun applyScaledTextSize() {
        if (originalPx > 0.1f) {
            // 统一走 setTextSize 入口
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalPx)
        }
    }

    override fun setTextSize(size: Float) {
        super.setTextSize(size)
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size * FontUtil.calFontScale())
    }

    /**
     * Starts again from the unscaled originalPx, so a changed scale does not compound: 26px at
     * scale 1.2 gives 31.2px, and at scale 1.5 it gives 39px.
     */
    fun refreshTextSize() {
        applyScaledTextSize()
    }
}
