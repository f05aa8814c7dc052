/*
 * Helpers for text and image widgets and RecyclerView spacing, plus resource lookup by name. The
 * divider helpers build a recyclerviewdivider decoration and add it on every call, so calling one
 * twice stacks a second decoration.
 */
package emmo.app.common.expand

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.fondesa.recyclerviewdivider.dividerBuilder

/**
 *  文本控件禁用复制粘贴等功能
 */
fun TextView.disableCopyAndPaste() {
    try {
        // Consuming long clicks and turning off selection removes the usual ways into text
        // selection. The callback below refuses any action mode that still starts.
        this.setOnLongClickListener { true }
        this.isLongClickable = false
        this.setTextIsSelectable(false)
        this.customSelectionActionModeCallback = object : ActionMode.Callback {
            // Returning false cancels the selection action mode, so no copy or paste menu appears.
            override fun onCreateActionMode(actionmode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onActionItemClicked(actionmode: ActionMode, menuitem: MenuItem): Boolean {
                return false
            }

            override fun onDestroyActionMode(actionmode: ActionMode) {}
        }
    } catch (e: Exception) {
        // An exception is printed and swallowed, and any settings applied before it stay in place.
        e.printStackTrace()
    }

}

fun RecyclerView.spaceDivider(dpSize: Int) {
    context.dividerBuilder()
        .size(dpSize, TypedValue.COMPLEX_UNIT_DIP)
        .asSpace()
        .build()
        .addTo(this)
}

fun RecyclerView.gridSpaceDivider(spaceXdp: Int, spaceYdp: Int) {
    context.dividerBuilder()
        .sizeProvider(GridSizeProvider(spaceXdp, spaceYdp))
        .asSpace()
        .build()
        .addTo(this)
}

fun String.getImageRes(context: Context, type: String): Int {
    // getIdentifier returns 0 when the app package has no resource of that name and type.
    return context.resources.getIdentifier(this, type, context.packageName)
}

fun ImageView.loadImageWithName(resName: String, type: String) {
    this.setImageResource(context.resources.getIdentifier(resName, type, context.packageName))
}

fun EditText.asInput() {
    // Focus is requested first so the input method has a focused view. SHOW_IMPLICIT is a request
    // the system may decline.
    this.requestFocus()
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun ImageView.tint(@ColorInt color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}

fun TextView.loadLeftImage(res: Int) {
    val drawable: Drawable? = AppCompatResources.getDrawable(context, res)
    // setCompoundDrawables draws the drawable at its current bounds, so they are first set to its
    // minimum size. A missing drawable leaves the left slot empty.
    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    setCompoundDrawables(drawable, null, null, null)
}

fun TextView.setTextColorCompat(@ColorRes id: Int) {
    setTextColor(ContextCompat.getColor(context, id))
}
