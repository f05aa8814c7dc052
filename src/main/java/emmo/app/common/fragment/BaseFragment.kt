/*
 * Gives fragments a shared base: the subclass names a layout, onCreateView inflates it and keeps
 * it as the root view, and init runs from onActivityCreated, after that view exists. onAttach
 * stores the context that the toast and activity-launch helpers use, so those helpers need the
 * fragment to be attached. Both toast helpers inflate the same centered layout and fill its
 * tips_msg text. The launch helpers build an explicit Intent, add extras only when they are
 * non-null, and the AndFinish variants then finish the hosting activity.
 */
package emmo.app.common.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dovar.dtoast.DToast

import emmo.diary.library.R

abstract class BaseFragment : Fragment() {

    private var mContentView: View? = null
    protected var mContext: Context? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // init runs here, after onCreateView, so subclasses can already look up their views inside
        // it.
        init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null parent, the container's layout params are not applied to the root element.
        // The view is stored so rootView and both findViewById helpers can reach it later.
        mContentView = inflater.inflate(getLayoutResID(), null)
        return mContentView
    }

    protected abstract fun getLayoutResID(): Int

    protected abstract fun init()

    /**
     * This overload resolves the string resource with getString, which needs the fragment to be
     * attached.
     */
    protected fun showToast(resId: Int) {
        DToast.make(mContext)
            .setView(View.inflate(mContext, R.layout.center_toast, null))
            .setText(R.id.tips_msg, getString(resId))
            .setGravity(Gravity.CENTER, 0, 0)
            .show()
    }

    protected fun showToast(msg: String) {
        DToast.make(mContext)
            .setView(View.inflate(mContext, R.layout.center_toast, null))
            .setText(R.id.tips_msg, msg)
            .setGravity(Gravity.CENTER, 0, 0)
            .show()
    }

    protected val rootView: View?
        get() = mContentView

    protected fun findViewById(id: Int): View? {
        // Returns null when onCreateView has not run yet.
        return mContentView?.findViewById(id)
    }

    /**
     * JvmName keeps this generic overload from clashing on the JVM with the untyped one that has
     * the same parameters; it throws if called before onCreateView.
     */
    @JvmName("findViewByIdAs")
    protected fun <T : View> findViewById(id: Int): T = mContentView!!.findViewById(id)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    protected fun switchActivity(cls: Class<*>, extras: Bundle?) {
        val intent = Intent(mContext, cls)
        if (extras != null) {
            intent.putExtras(extras)
        }
        // Starts through the stored context, so onAttach must have run.
        mContext!!.startActivity(intent)
    }

    protected fun switchActivity(cls: Class<*>, extras: Bundle?, flags: Int) {
        val intent = Intent(mContext, cls)
        if (extras != null) {
            intent.putExtras(extras)
        }
        intent.flags = flags
        // Unlike the two-argument overload, this one goes through the fragment's own
        // startActivity.
        startActivity(intent)
    }

    protected fun switchActivityAndFinish(cls: Class<*>, extras: Bundle?) {
        switchActivity(cls, extras)
        // The activity is finished after the launch request; this throws if the fragment has no
        // activity.
        activity!!.finish()
    }

    protected fun switchActivityAndFinish(cls: Class<*>, extras: Bundle?, flags: Int) {
        switchActivity(cls, extras, flags)
        activity!!.finish()
    }

    protected fun switchActivityForResult(cls: Class<*>, requestCode: Int, extras: Bundle?) {
        val intent = Intent(mContext, cls)
        if (extras != null) {
            intent.putExtras(extras)
        }
        // The result comes back to this fragment's onActivityResult, tagged with requestCode.
        startActivityForResult(intent, requestCode)
    }

    protected val statusBarHeight: Int
        get() {
            // Looks up the platform dimension status_bar_height by name; getDimensionPixelSize
            // returns it in pixels.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(resourceId)
        }

    /**
     * JvmName stops this method from clashing with the property's getter, which would also compile
     * to getStatusBarHeight.
     */
    @JvmName("statusBarHeightPx")
    protected fun getStatusBarHeight(): Int = statusBarHeight
}
