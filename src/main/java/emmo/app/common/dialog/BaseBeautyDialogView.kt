/*
 * A dialog drawn inside the activity's own layout: a FrameLayout holding a full-size dim view and
 * a content view inflated from the subclass's ViewBinding type, hidden until show. The constructor
 * builds both views, registers a back callback, and listens for the soft keyboard so the content
 * can move up. show and dismiss switch visibility with animations and turn the back callback on
 * and off, so Back closes the dialog only while it is shown and canBack is true. The subclass
 * hooks initDimColor, initContentBg and initView run inside the base constructor, before the
 * subclass's own property initializers.
 */
package emmo.app.common.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import emmo.app.common.expand.dimHide
import emmo.app.common.expand.dimShow
import emmo.app.common.expand.fadeIn
import emmo.app.common.expand.fadeOutReset
import emmo.app.common.expand.hideKeyboard
import emmo.app.common.expand.listenKeyboardChanged
import emmo.app.common.expand.scaleIn
import emmo.app.common.util.DeviceUtils
import emmo.app.common.util.SoftKeyboardUtils
import java.lang.reflect.ParameterizedType

abstract class BaseBeautyDialogView<VB : ViewBinding>(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**是否显示默认的缩放动画 */
    var showDefaultAnim = true

    /**是否可点击返回键来dismiss */
    var canBack = true

    /**是否可点击背景来dismiss */
    var dimDismiss = true

    private val activity: ComponentActivity

    /**背景视图 */
    private val dimView: View

    /**内容视图 */
    private val contentView: View
    val binding: VB
    var onDismissListener: OnDismissListener? = null
    /**
     * The callback starts disabled, so registering it in init does not take over Back until show
     * enables it.
     */
    val callback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (canBack) dismiss()
        }
    }

    fun setDimColor(color: Int) {
        dimView.setBackgroundColor(color)
    }

    fun setContentViewColor(color: Int) {
        contentView.setBackgroundColor(color)
    }

    abstract fun initView()

    abstract fun initDimColor(): Int

    abstract fun initContentBg(): Int

    abstract fun onDimClick()

    /**
     * With the default animation, the content scales in and fades in over 200 ms while the dim
     * view fades in.
     */
    open fun show() {
        callback.isEnabled = true
        if (showDefaultAnim) {
            contentView.scaleIn()
            contentView.fadeIn(200)
        }
        visibility = VISIBLE
        dimView.dimShow()
    }

    /**
     * The listener hears about the dismissal before the animations start. Visibility becomes GONE
     * only when the dim hide animation ends or is cancelled.
     */
    open fun dismiss() {
        if (onDismissListener != null)
            onDismissListener?.onDismiss()
        callback.isEnabled = false
        if (showDefaultAnim) {
            contentView.fadeOutReset()
        }
        dimView.dimHide(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                visibility = GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                visibility = GONE
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        activity.hideKeyboard()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding keeps a single registration. The dispatcher calls the most
        // recently added enabled callback first, so re-adding on attach puts this dialog ahead.
        callback.remove()
        activity.onBackPressedDispatcher.addCallback(callback)
    }

    override fun onDetachedFromWindow() {
        callback.remove()
        super.onDetachedFromWindow()
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    init {
        // context must be a ComponentActivity or this cast throws; the keyboard listener also
        // casts it to Activity.
        activity = context as ComponentActivity
        activity.onBackPressedDispatcher.addCallback(callback)
        dimView = View(context)
        dimView.setBackgroundColor(initDimColor())
        // onDimClick always runs on a dim tap; dismiss follows only when dimDismiss is true.
        dimView.setOnClickListener {
            onDimClick()
            if (dimDismiss) dismiss()
        }
        addView(dimView)
        // The content is added after dimView, so FrameLayout draws it on top.
        binding = initBinding()
        contentView = binding.root
        contentView.setBackgroundColor(initContentBg())
        // A clickable content view takes taps itself, so they do not reach dimView and dismiss the
        // dialog.
        contentView.isClickable = true
        addView(contentView)
        visibility = GONE
        // 软键盘弹出时若遮挡内容视图则将其上移
        activity.listenKeyboardChanged(object : SoftKeyboardUtils.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                // For example, with a 2000 px screen, an 800 px keyboard, content bottom at 1300
                // px and 80 dp being 160 px at density 2, y is -260. The content then slides up
                // 260 px. If y is 0 or more, nothing moves.
                val y = DeviceUtils.getScreenHeight(context as Activity).toFloat() - height - contentView.bottom -
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, Resources.getSystem().displayMetrics)
                if (y < 0) ObjectAnimator.ofFloat(contentView, "translationY", 0f, y).start()
            }

            override fun keyBoardHide(height: Int) {
                // Animates from wherever the content currently sits back to its resting position.
                ObjectAnimator.ofFloat(contentView, "translationY", contentView.translationY, 0f).start()
            }
        })
        initView()
    }

    @Suppress("UNCHECKED_CAST")
    private fun initBinding(): VB {
        // Reads the first type argument of the direct superclass, so the concrete class must
        // extend BaseBeautyDialogView<SomeBinding> directly. It then calls that binding's static
        // inflate with attachToParent false; this is passed as the parent for layout params, and
        // addView adds the root later.
        return (this::class.java.genericSuperclass as ParameterizedType).actualTypeArguments[0].let {
            it as Class<VB>
            it.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, LayoutInflater.from(context), this, false) as VB
        }
    }
}
