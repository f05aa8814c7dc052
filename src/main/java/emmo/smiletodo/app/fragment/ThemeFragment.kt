/*
 * Shows three grids of theme options (grid themes, solid themes and saved photo themes) and
 * applies whichever one is tapped by storing it in PrefSet, writing it as JSON under
 * "selected_theme_op" and posting a ThemePrefChangeEvent. The custom background button opens a
 * one-photo picker. Its result arrives in onActivityResult, where the photo is compressed off the
 * main thread, copied into a "custom_bg" folder and passed to setCustomBgPhoto. That method
 * connects the two dialogs on the main thread and saves the chosen background the same way as a
 * tapped option.
 */
package emmo.smiletodo.app.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.greenrobot.event.EventBus
import emmo.app.common.util.FileUtils
import emmo.smiletodo.app.R
import emmo.smiletodo.app.activity.VipActivity
import emmo.smiletodo.app.adapter.ThemeOptionAdapter
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.constants.RequestCode
import emmo.smiletodo.app.dialog.ColorPickerDialog
import emmo.smiletodo.app.dialog.CustomBgDialog
import emmo.smiletodo.app.model.ThemeOption
import emmo.smiletodo.app.model.ThemePrefChangeEvent
import emmo.smiletodo.app.util.GlideEngine
import emmo.smiletodo.app.view.easyphotos.EasyPhotos
import emmo.smiletodo.app.view.easyphotos.models.album.entity.Photo
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemeFragment : EMMOFragment(), View.OnClickListener,
    ThemeOptionAdapter.OnThemeOptionListener {

    /**
     * The number given to each adapter below (1, 2, 3) matches the type values that
     * onThemeOptionChoose checks to decide which other adapters to reset.
     */
    private lateinit var mGridAdapter: ThemeOptionAdapter
    private lateinit var mSolidAdapter: ThemeOptionAdapter
    private lateinit var mPhotoAdapter: ThemeOptionAdapter
    private lateinit var mLlAb: LinearLayout
    /**
     * Both dialogs are views in this fragment's layout, found by id in initView, so they can only
     * be used after init has run.
     */
    lateinit var customBgDialog: CustomBgDialog
    lateinit var pickColorDialog: ColorPickerDialog

    override fun getLayoutResID(): Int {
        return R.layout.fragment_theme
    }

    override fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        customBgDialog = findViewById(R.id.dv_custom_bg) as CustomBgDialog
        pickColorDialog = findViewById(R.id.dv_pick_color) as ColorPickerDialog

        mLlAb = findViewById(R.id.theme_ll_ab) as LinearLayout
        // The bar is made tall enough for the status bar plus its own content, e.g. a 63 px status
        // bar and a y100 of 150 px give 213 px, and the matching top padding pushes the content
        // below the status bar.
        val abHeight = statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100)
        mLlAb.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, abHeight)
        mLlAb.setPadding(0, statusBarHeight, 0, 0)

        val gridThemes = ThemeOption.gridThemes
        mGridAdapter = ThemeOptionAdapter(requireContext(), gridThemes, 1)
        mGridAdapter.setOnThemeOptionListener(this)
        val themeRvGrid = findViewById(R.id.theme_rv_grid) as RecyclerView
        themeRvGrid.layoutManager = GridLayoutManager(requireContext(), 3)
        (themeRvGrid.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        themeRvGrid.adapter = mGridAdapter

        val solidThemes = ThemeOption.solidThemes
        mSolidAdapter = ThemeOptionAdapter(requireContext(), solidThemes, 2, true)
        mSolidAdapter.setOnThemeOptionListener(this)
        val themeRvSolid = findViewById(R.id.theme_rv_solid) as RecyclerView
        themeRvSolid.layoutManager = GridLayoutManager(requireContext(), 3)
        (themeRvSolid.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        themeRvSolid.adapter = mSolidAdapter

        // Photo themes come from the list held in PrefSet, not from a fixed list on ThemeOption.
        val photoThemes = PrefSet.mThemePhotoList
        mPhotoAdapter = ThemeOptionAdapter(requireContext(), photoThemes, 3, true)
        mPhotoAdapter.setOnThemeOptionListener(this)
        val themeRvPhoto = findViewById(R.id.theme_rv_photo) as RecyclerView
        themeRvPhoto.layoutManager = GridLayoutManager(requireContext(), 3)
        (themeRvPhoto.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        themeRvPhoto.adapter = mPhotoAdapter
    }

    private fun setListener() {
        val btnCustomBg = findViewById(R.id.theme_btn_custom_bg)
        btnCustomBg?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Feedback runs before the id check, so every click produces it.
        vibratorAndSound()
        if (v != null) {
            when (v.id) {
                R.id.theme_btn_custom_bg -> {
                    // The authority string must match a FileProvider declared for this package,
                    // and setCount(1) limits the pick to one photo, which is why only the first
                    // result is read later.
                    EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
                        .setFileProviderAuthority(context?.packageName + ".FileProvider")
                        .setCount(1)
                        .start(RequestCode.SELECT_PHOTO)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick, another request code or a missing Intent is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode.SELECT_PHOTO && data != null) {
            val photos = data.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
            photos?.apply {
                // Compression and file copying run on Dispatchers.Default, and lifecycleScope
                // cancels the work when the fragment's lifecycle ends.
                lifecycleScope.launch(Dispatchers.Default) {
                    if (isEmpty()) {
                        return@launch
                    }
                    //compress
                    val bgFile = Compressor.compress(requireContext(), File(get(0).path)) {
                        // Sizes the output to at most about 1000 by 1000 and re-encodes it at
                        // quality 80, which keeps stored backgrounds small.
                        resolution(1000, 1000)
                        quality(80)
                    }

                    val externalFilesDir = requireContext().getExternalFilesDir("image")
                    val targetFolderPath =
                        externalFilesDir!!.absolutePath + File.separator + "custom_bg"

                    val targetFolder = File(targetFolderPath)
                    // The folder is created on first use only.
                    if (!targetFolder.exists()) {
                        targetFolder.mkdirs()
                    }

                    // The timestamp in the name gives every pick a new path.
                    val storeFile =
                        File(targetFolder.path + File.separator + "custom_bg_${System.currentTimeMillis()}." + bgFile.extension)
                    FileUtils.copyFile(bgFile, storeFile)

                    // Called from the background dispatcher; setCustomBgPhoto moves to the main
                    // thread itself.
                    setCustomBgPhoto(storeFile)
                }
            }
        }
    }

    fun setCustomBgPhoto(bgFile: File) {
        lifecycleScope.launch {
            // The dialog calls touch views, so they must run on the main thread whichever thread
            // the caller is on.
            withContext(Dispatchers.Main) {
                // A color picked in the color dialog is sent back to the background dialog as its
                // point color.
                pickColorDialog.onColorSelected = { color -> customBgDialog.setPointColor(color) }
                customBgDialog.setImage(bgFile)
                customBgDialog.show()
                customBgDialog.onSelectColor = { color ->
                    pickColorDialog.setInitColor(color)
                    pickColorDialog.show()
                }
                customBgDialog.onChoose = { file, bgType ->
                    // Older files are removed only once a new background is chosen, so a cancelled
                    // pick keeps the active one and the folder holds just that.
                    bgFile.parentFile?.listFiles()?.forEach { if (it.path != file.path) it.delete() }
                    val theme = ThemeOption(0, 0, "", 0, bgType, false, file.path)
                    PrefSet.mThemeOp = theme
                    val themeStr = toJson(PrefSet.mThemeOp)
                    putString("selected_theme_op", themeStr)
                    EventBus.getDefault().post(ThemePrefChangeEvent())
                }
            }
        }
    }

    override fun onThemeOptionChoose(option: ThemeOption, type: Int) {
        PrefSet.mThemeOp = option

        val optionStr = toJson(option)
        putString("selected_theme_op", optionStr)
        EventBus.getDefault().post(ThemePrefChangeEvent())

        // For example, tapping a solid theme (type 2) sets the grid and photo adapters' selected
        // position to -1 and leaves the solid adapter's selection as it is.
        if (type != 1) {
            mGridAdapter.setSelectedPos(-1)
        }
        if (type != 2) {
            mSolidAdapter.setSelectedPos(-1)
        }
        if (type != 3) {
            mPhotoAdapter.setSelectedPos(-1)
        }
    }

    override fun onThemeNeedVip() {
        // A theme that needs VIP opens VipActivity with no extras.
        switchActivity(VipActivity::class.java, null)
    }
}
