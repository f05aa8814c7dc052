/*
 * A TextView that multiplies every text size by FontUtil.calFontScale() while keeping any uniform
 * auto-size settings from XML. init records the unscaled size and the auto-size bounds.
 * applyScaledTextSize and both setTextSize overrides then follow the same order: turn auto-size
 * off, set the scaled size through super, and restore uniform auto-size with the recorded pixel
 * bounds.
 */
package emmo.smiletodo.app.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import emmo.smiletodo.app.util.FontUtil

open class ScalableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var originalPx =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, Resources.getSystem().displayMetrics)
    /**
     * True only when the view was inflated with uniform auto-size, and the three fields below are
     * read only when it is set.
     */
    var originalAutoSize = false
    var originalAutoMinSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, 13f, Resources.getSystem().displayMetrics
    ).toInt()
    var originalAutoMaxSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, 13f, Resources.getSystem().displayMetrics
    ).toInt()
    var originalStep = 1

    init {
        originalPx = textSize
        if (autoSizeTextType == TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM) {
            originalAutoSize = true
            originalAutoMinSize = autoSizeMinTextSize
            originalAutoMaxSize = autoSizeMaxTextSize
            // A granularity of zero or less is not copied, so the step stays at 1.
            if (autoSizeStepGranularity > 0) {
                originalStep = autoSizeStepGranularity
            }
        }
        applyScaledTextSize()
    }

    private fun applyScaledTextSize() {
        // Auto-size is turned off first because TextView ignores setTextSize while auto-size is
        // on.
        if (originalAutoSize) {
            setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
        }
        if (originalPx > 0.1f) {
            // Calls super directly so the scale is applied once, whereas going through this
            // class's override would multiply it again. For example, 39px at scale 1.2 sets
            // 46.8px.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalPx * FontUtil.calFontScale())
        }
        if (originalAutoSize)  {
            setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            // The recorded min and max are restored as pixels and are not multiplied by the font
            // scale.
            setAutoSizeTextTypeUniformWithConfiguration(
                originalAutoMinSize,
                originalAutoMaxSize,
                originalStep,
                TypedValue.COMPLEX_UNIT_PX
            )
        }
    }

    override fun setTextSize(size: Float) {
        if (originalAutoSize) {
            setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
        }
        // The one-argument size is treated as sp, as TextView does, and is passed to super's
        // two-argument form so it is scaled only once.
        super.setTextSize(TypedValue.COMPLEX_UNIT_SP, size * FontUtil.calFontScale())
        if (originalAutoSize)  {
            setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            setAutoSizeTextTypeUniformWithConfiguration(
                originalAutoMinSize,
                originalAutoMaxSize,
                originalStep,
                TypedValue.COMPLEX_UNIT_PX
            )
        }
    }

    override fun setTextSize(unit: Int, size: Float) {
        if (originalAutoSize) {
            setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
        }
        super.setTextSize(unit, size * FontUtil.calFontScale())
        if (originalAutoSize)  {
            setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            setAutoSizeTextTypeUniformWithConfiguration(
                originalAutoMinSize,
                originalAutoMaxSize,
                originalStep,
                TypedValue.COMPLEX_UNIT_PX
            )
        }
    }

    fun refreshTextSize() {
        applyScaledTextSize()
    }
}
