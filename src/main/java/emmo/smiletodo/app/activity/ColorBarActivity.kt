/*
 * Lets the user edit the palette of hex color strings in ColorBar.mColorHexList, shown as a
 * four-column grid. Adapter callbacks open a ColorPickerDialog whose fragment tag is the cell
 * position. Each picked color is written into the list, the grid is refreshed, and the whole list
 * is saved as JSON under "color_list". Adding a color requires isVip_2, otherwise VipActivity
 * opens instead. A fading reset panel restores ColorBar.defaultColors.
 */
package emmo.smiletodo.app.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import emmo.app.common.util.statusbar.StatusBarCompat
import emmo.smiletodo.app.F
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.ColorBarAdapter
import emmo.smiletodo.app.constants.ColorBar
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.dialog.DelMenuDialog
import emmo.smiletodo.app.util.ColorUtil
import emmo.smiletodo.app.view.colorpicker.dialogs.ColorPickerDialog
import emmo.smiletodo.app.view.colorpicker.views.picker.HSVPickerView
import emmo.smiletodo.app.view.colorpicker.views.picker.RGBPickerView

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

/**
 * Serves as its own click, adapter and delete-menu listener, so every user action comes back here
 * and edits the shared list directly.
 */
class ColorBarActivity : EMMOActivity(), View.OnClickListener, ColorBarAdapter.OnColorBarListener, DelMenuDialog.OnDelMenuListener {

    /**
     * Built from ColorBar.mColorHexList, which this class only changes in place (clear/addAll,
     * set, add, removeAt) and never reassigns, with notifyDataSetChanged after each change.
     */
    private lateinit var mAdapter: ColorBarAdapter
    private lateinit var mLlAb: LinearLayout
    /**
     * The reset overlay; onBackPressed reads its visibility to decide whether Back closes it or
     * leaves the screen.
     */
    private lateinit var mLlReset: View

    override fun init() {
        initView()
        setListener()
        // A picker the system rebuilt (a rotation, or the app started again) has lost its listener;
        // it reports again to the cell its tag names, adding at the trailing slot as onColorAdd does.
        for (dialog in supportFragmentManager.fragments.filterIsInstance<ColorPickerDialog>()) {
            // Reads back the position string passed to show(); the !! and toInt rely on every
            // picker having been shown with that tag.
            val position = dialog.tag!!.toInt()
            dialog.withListener { _, color ->
                val hex = ColorUtil.int2Hex(color)
                // With five colors, tag "5" appends a sixth color, while tag "2" overwrites the
                // third.
                if (ColorBar.mColorHexList.size == position) ColorBar.mColorHexList.add(hex) else ColorBar.mColorHexList[position] = hex
                mAdapter.notifyDataSetChanged()
                putString("color_list", toJson(ColorBar.mColorHexList))
            }
        }
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)
        mLlAb = findViewById<LinearLayout>(R.id.color_bar_ll_ab)
        // The bar height is the status bar plus the y100 dimension, and the top padding pushes its
        // content below the translucent status bar.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100))
        mLlAb.setPadding(0, statusBarHeight, 0, 0)

        mAdapter = ColorBarAdapter(this, ColorBar.mColorHexList);
        val mRvData = findViewById<RecyclerView>(R.id.color_bar_rv_data)
        val layoutManager = GridLayoutManager(this, 4)
        mRvData.layoutManager = layoutManager
        (mRvData.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mRvData.adapter = mAdapter
        OverScrollDecoratorHelper.setUpOverScroll(mRvData, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)

        initResetDialog()
    }

    /** reset dialog */
    private fun initResetDialog() {
        mLlReset = findViewById(R.id.color_bar_ll_reset)
        // The panel background and the block fill are both derived from the theme color in
        // PrefSet.mThemeOp.
        mLlReset.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))

        val mLlResetBlock = findViewById<View>(R.id.color_bar_ll_reset_block)
        val mResetBg = PrefSet.mThemeOp.lighten(0.3f)
        (mLlResetBlock.background as GradientDrawable).setColor(mResetBg)
    }

    private fun setListener() {
        val ids = intArrayOf(R.id.btn_back, R.id.color_bar_btn_original, R.id.color_bar_ll_reset,
                R.id.color_bar_btn_cancel, R.id.color_bar_btn_ok)
        for (id in ids) {
            findViewById<View>(id).setOnClickListener(this)
        }
        mAdapter.setOnColorBarListener(this)
    }

    override fun onClick(v: View?) {
        // Feedback runs for every click before dispatch, even for an id not handled below.
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> finish()
            R.id.color_bar_btn_original -> showResetBlock()
            R.id.color_bar_ll_reset, R.id.color_bar_btn_cancel -> hideResetBlock()
            R.id.color_bar_btn_ok -> {
                // Confirming the reset replaces the list contents, persists them, and only then
                // fades the panel out.
                ColorBar.mColorHexList.clear()
                ColorBar.mColorHexList.addAll(ColorBar.defaultColors)
                mAdapter.notifyDataSetChanged()
                putString("color_list", toJson(ColorBar.mColorHexList))
                hideResetBlock()
            }
        }
    }

    override fun onColorChoose(position: Int) {
        vibratorAndSound()
        // Seeds the picker with the cell's current color; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        ColorPickerDialog().clearPickers()
                .withColor(Color.parseColor(ColorBar.mColorHexList[position]))
                .withPresets()
                .withAlphaEnabled(false)
                .withPicker(RGBPickerView::class.java)
                .withPicker(HSVPickerView::class.java)
                .withListener { dialog, color ->
                    val hex = ColorUtil.int2Hex(color)
                    ColorBar.mColorHexList[position] = hex
                    mAdapter.notifyDataSetChanged()
                    putString("color_list", toJson(ColorBar.mColorHexList))
                }
                .show(supportFragmentManager, position.toString())
    }

    override fun onColorAdd(position: Int) {
        vibratorAndSound()
        // A user without isVip_2 is sent to the VIP screen before any picker is created.
        if (!F.mUser.isVip_2) {
            switch2Vip()
            return
        }
        ColorPickerDialog().clearPickers()
                .withPresets()
                .withAlphaEnabled(false)
                .withPicker(RGBPickerView::class.java)
                .withPicker(HSVPickerView::class.java)
                .withListener { dialog, color ->
                    val hex = ColorUtil.int2Hex(color)
                    // A position equal to the list size is the trailing add slot, so the color is
                    // appended; any smaller position replaces that entry.
                    if (ColorBar.mColorHexList.size == position) {
                        ColorBar.mColorHexList.add(hex)
                    } else {
                        ColorBar.mColorHexList[position] = hex
                    }
                    mAdapter.notifyDataSetChanged()
                    putString("color_list", toJson(ColorBar.mColorHexList))
                }
                .show(supportFragmentManager, position.toString())
    }

    private fun switch2Vip() {
        switchActivity(VipActivity::class.java, null);
    }

    override fun onColorLongClick(position: Int, view: View) {
        // The delete menu is anchored to the pressed cell, and a confirmed choice comes back
        // through onItemDelete.
        DelMenuDialog(this, position, this).setClickedView(view).show()
    }

    override fun onItemDelete(position: Int) {
        // Later colors shift down by one, so the position must still be in range or removeAt
        // throws IndexOutOfBoundsException.
        ColorBar.mColorHexList.removeAt(position)
        mAdapter.notifyDataSetChanged()
        putString("color_list", toJson(ColorBar.mColorHexList))
    }

    private fun showResetBlock() {
        mLlReset.visibility = View.VISIBLE
        // fillAfter keeps the final alpha in place until the animation ends.
        val alphaAni = AlphaAnimation(0f, 1f)
        alphaAni.duration = 300
        alphaAni.fillAfter = true
        alphaAni.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // fillAfter is cleared at the end; the panel stays shown because its visibility
                // was already set to VISIBLE.
                animation?.fillAfter = false
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        mLlReset.startAnimation(alphaAni)
    }

    private fun hideResetBlock() {
        val alphaAni = AlphaAnimation(1f, 0f)
        alphaAni.duration = 300
        alphaAni.fillAfter = true
        alphaAni.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
                // The panel becomes GONE only after the fade, so onBackPressed still sees it as
                // visible during those 300 ms.
                mLlReset.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        mLlReset.startAnimation(alphaAni)
    }

    override fun onBackPressed() {
        // When the reset panel is open, Back closes it instead of leaving the screen.
        if (mLlReset.visibility == View.VISIBLE) hideResetBlock()
        else
            super.onBackPressed()
    }

    override fun getLayoutResID(): Int {
        // Tells the base activity which layout to inflate.
        return R.layout.activity_color_bar
    }
}
