/*
 * A radio button whose compound drawables shrink and grow when its checked state changes.
 * setChecked starts a 300 ms ValueAnimator, and this view listens for its frames. Each frame
 * stores the current scale rate and rescales every compound drawable from bounds captured on the
 * first frame, then applies them again. The constructors all run init, which reads the scale
 * limits and an animation flag from XML attributes before any animation can start.
 */
package emmo.smiletodo.app.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatRadioButton
import emmo.smiletodo.app.R

/**
 * 带有选中动画效果的RadioButton
 */
class AnimatedRadioButton : AppCompatRadioButton, ValueAnimator.AnimatorUpdateListener {
    /**
     * Original bounds, indexed like compoundDrawables (left, top, right, bottom). This stays null
     * until the first animation frame and is kept after that, so every later frame scales from
     * these rects.
     */
    private var mDefaultDrawableBounds: Array<Rect?>? = null
    private var animatedScaleRate =
        1.0f // 当前动画的缩放值，用于计算各个compound drawable的大小

    private var minScaleRate =
        0.85f // 按鈕图片缩放最小值，通过xml的min_scale_rate属性设置

    private var maxScaleRate =
        1.0f // 按鈕图片缩放最大值，通过xml的max_scale_rate属性设置
    private var animationOpen =
        true // 是否开启动画，默认开启，通过xml的animation_open属性设置

    constructor(context: Context?) : super(context) {
        init(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * 初始化xml配置的参数值
     *
     * @param context
     * @param attrs
     */
    private fun init(context: Context?, attrs: AttributeSet?) {
        // If the context is null there is no TypedArray, and the fields keep the defaults set in
        // their declarations.
        val ta: TypedArray? = context?.obtainStyledAttributes(
            attrs,
            R.styleable.FixedAnimatedRadioButton
        )
        if (ta != null) {
            animationOpen = ta.getBoolean(
                R.styleable.FixedAnimatedRadioButton_animation_open,
                true
            )
            maxScaleRate = ta.getFloat(
                R.styleable.FixedAnimatedRadioButton_max_scale_rate,
                1.0f
            )
            minScaleRate = ta.getFloat(
                R.styleable.FixedAnimatedRadioButton_min_scale_rate,
                0.85f
            )
            // The TypedArray has to be recycled once the values have been copied out of it.
            ta.recycle()
        }
    }


    override fun setButtonDrawable(d: Drawable?) {
        super.setButtonDrawable(d)
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)

        // This skips the animation before layout, but the checked state has already been changed
        // by super.
        if (width == 0 || height == 0) return

        if (checked) {
            // Checking always runs from minScaleRate up to maxScaleRate, for example 0.85 to 1.0,
            // so the icon pops back to full size.
            val animator =
                ValueAnimator.ofFloat(minScaleRate, maxScaleRate)
            animator.addUpdateListener(this)
            animator.duration = 300
            animator.start()
        } else {
            // After a check animation has finished, the rate is already 1.0 and nothing runs. Only
            // an interrupted value animates back to 1.0.
            if (animatedScaleRate != 1.0f) {
                val animator =
                    ValueAnimator.ofFloat(animatedScaleRate, 1.0f)
                animator.duration = 300
                animator.addUpdateListener(this)
                animator.start()
            }
        }

    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast is safe because both animators are built with ofFloat.
        animatedScaleRate = animation.animatedValue as Float
        try {
            // 首次更新时记录各个compound drawable的原始边界
            if (null == mDefaultDrawableBounds) {
                var tempRect: Rect?
                mDefaultDrawableBounds = arrayOfNulls(4)
                for (i in compoundDrawables.indices) {
                    val tempDrawable = compoundDrawables[i] ?: continue
                    tempRect = Rect(tempDrawable.bounds)
                    mDefaultDrawableBounds?.set(i, tempRect)
                }
            }

            var drawableLeft: Drawable? = null
            var drawableTop: Drawable? = null
            var drawableRight: Drawable? = null
            var drawableBottom: Drawable? = null

            for (i in compoundDrawables.indices) {
                val tempDrawable = compoundDrawables[i] ?: continue
                var rect = mDefaultDrawableBounds?.get(i) ?: continue
                rect = Rect(rect!!)
                // The left edge stays fixed, the width shrinks from the right, and the height
                // shrinks equally at top and bottom. For example, bounds (0,0,100,100) at rate 0.5
                // give right 100−50=50, top 0+50/2=25 and bottom 100−25=75.
                rect?.left = mDefaultDrawableBounds?.get(i)!!.left
                rect?.right =
                    mDefaultDrawableBounds?.get(i)!!.right - (mDefaultDrawableBounds?.get(i)!!.width() * (1.0f - animatedScaleRate)).toInt()
                rect?.top =
                    mDefaultDrawableBounds?.get(i)!!.top + (mDefaultDrawableBounds?.get(i)!!.height() * (1.0f - animatedScaleRate)).toInt() / 2
                rect?.bottom =
                    mDefaultDrawableBounds?.get(i)!!.bottom - (mDefaultDrawableBounds?.get(i)!!.height() * (1.0f - animatedScaleRate)).toInt() / 2
                // The index follows the left, top, right, bottom order of compoundDrawables. Empty
                // slots stay null and are passed on as null.
                when (i) {
                    0 -> {
                        drawableLeft = tempDrawable.apply { setBounds(rect) }
                    }
                    1 -> {
                        drawableTop = tempDrawable.apply { setBounds(rect) }
                    }
                    2 -> {
                        drawableRight = tempDrawable.apply { setBounds(rect) }
                    }
                    3 -> {
                        drawableBottom = tempDrawable.apply { setBounds(rect) }
                    }
                }
            }
            // setCompoundDrawables uses each drawable's current bounds rather than its intrinsic
            // size, which is what makes the scaled rects take effect.
            setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom)
        } catch (e: Exception) {

        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val drawableCompound = compoundDrawables
        // Only the top drawable is handled here. Without one, nothing beyond the normal drawing
        // happens.
        var drawable = drawableCompound[1] ?: return
        var y = 0
        // gravity must equal exactly Gravity.CENTER. With any other value, y stays 0.
        if (gravity == Gravity.CENTER) {
            val x = (width - drawable.intrinsicWidth) / 2
            y = (height - drawable.intrinsicHeight) / 2
        }
        // For height 120 and an intrinsic height of 40, y is 40 and the bounds become (0, 40,
        // intrinsicWidth, 80). Because super.onDraw has already run, these bounds apply from the
        // next draw.
        drawable.setBounds(0, y, drawable.intrinsicWidth, y + drawable.intrinsicHeight)
    }
}
