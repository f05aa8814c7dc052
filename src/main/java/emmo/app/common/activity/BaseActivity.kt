/*
 * Base for screens. onCreate sets the layout from getLayoutResID and then calls init, so
 * subclasses find their views already inflated inside init. Helpers show a centered custom toast,
 * swap fragments, and start other activities. Each activity helper builds an Intent from a target
 * class plus optional extras and flags.
 */
package emmo.app.common.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dovar.dtoast.DToast
import emmo.diary.library.R

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView has to come before init, because the views that init looks up exist only
        // after the layout is inflated.
        setContentView(getLayoutResID())
        init()
    }

    protected abstract fun getLayoutResID(): Int

    protected abstract fun init()
    /**
     * Each call inflates a new center_toast layout and writes the text into its tips_msg view.
     * This overload resolves a string resource id through getString.
     */
    fun showToast(msgId: Int) {
        DToast.make(this)
            .setView(View.inflate(this, R.layout.center_toast, null))
            .setText(R.id.tips_msg, getString(msgId))
            .setGravity(Gravity.CENTER, 0, 0)
            .show()
    }

    fun showToast(msg: String) {
        DToast.make(this)
            .setView(View.inflate(this, R.layout.center_toast, null))
            .setText(R.id.tips_msg, msg)
            .setGravity(Gravity.CENTER, 0, 0)
            .show()
    }


    /**
     * When extra is null, the Intent carries no extras, and the target activity sees no Bundle.
     */
    protected fun switchActivity(cls: Class<*>, extra: Bundle?) {
        val intent = Intent(this, cls)
        if (null != extra) {
            intent.putExtras(extra)
        }
        startActivity(intent)
    }

    protected fun switchActivity(cls: Class<*>, extra: Bundle?, flags: Int) {
        val intent = Intent(this, cls)
        if (null != extra) {
            intent.putExtras(extra)
        }
        // setFlags replaces every flag on the Intent with the given value, unlike addFlags used in
        // the reorder helpers.
        intent.setFlags(flags)
        startActivity(intent)
    }

    /**
     * finish runs after startActivity, so the new screen has already been requested when the
     * current one leaves the back stack.
     */
    protected fun switchActivityAndFinish(cls: Class<*>, extra: Bundle?) {
        switchActivity(cls, extra)
        finish()
    }

    protected fun switchActivityAndFinish(cls: Class<*>, extra: Bundle?, flags: Int) {
        switchActivity(cls, extra, flags)
        finish()
    }

    /**
     * The result comes back to onActivityResult with the same requestCode, which tells apart
     * several pending launches.
     */
    protected fun switchActivityForResult(cls: Class<*>, requestCode: Int, extra: Bundle?) {
        val intent = Intent(this, cls)
        if (null != extra) {
            intent.putExtras(extra)
        }
        startActivityForResult(intent, requestCode)
    }

    protected fun switchActivityForResult(cls: Class<*>, requestCode: Int, extra: Bundle?, flag: Int) {
        val intent = Intent(this, cls)
        if (null != extra) {
            intent.putExtras(extra)
        }
        intent.setFlags(flag)
        startActivityForResult(intent, requestCode)
    }

    /**
     * 打开一个Activity，如果已存在，该Activity会显示到最前，即不会重复实例化，
     * 在所需开启的Activity的AndroidManifest里配置<activity android:name="" android:launchMode="singleTask" ></activity>
     */
    protected fun switchActivityReorder2Front(cls: Class<*>) {
        // REORDER_TO_FRONT moves an existing instance of cls in the task to the front instead of
        // creating a new one; this overload passes no extras.
        val intent = Intent(this, cls)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
    }

    //同上
    protected fun switchActivityReorder2Front(cls: Class<*>, requestCode: Int) {
        val intent = Intent(this, cls)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivityForResult(intent, requestCode)
    }

    //同上
    protected fun switchActivityReorder2Front(cls: Class<*>, requestCode: Int, extra: Bundle?) {
        // If an existing instance is reordered, it gets this Intent and its extras through
        // onNewIntent rather than onCreate.
        val intent = Intent(this, cls)
        if (null != extra) {
            intent.putExtras(extra)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Arguments are set before the transaction adds the fragment. replace removes any fragments
     * already in layoutId, and commit runs the change asynchronously.
     */
    protected fun switchFragment(fragment: Fragment, layoutId: Int, extras: Bundle?) {
        if (null != extras) {
            fragment.setArguments(extras)
        }
        supportFragmentManager
            .beginTransaction()
            .replace(layoutId, fragment)
            .commit()
    }

    /**
     * Looks up the platform's status_bar_height dimen by name in the android package and returns
     * its size in pixels.
     */
    protected fun getStatusBarHeight(): Int {
        return resources.getDimensionPixelSize(
            resources.getIdentifier("status_bar_height", "dimen", "android")
        ) // 状态栏高度
    }

    /**
     * Both this getter and the method above would compile to getStatusBarHeight on the JVM;
     * JvmName renames the getter to avoid that clash.
     */
    protected val statusBarHeight: Int
        @JvmName("statusBarHeightPx") get() = getStatusBarHeight()
}
