/*
 * Shows the clock-in records of one task and refreshes them live from an ObjectBox query
 * subscription. The task comes from the intent extras. `init` reads the extras before it starts
 * the subscription, and builds the adapter before it registers listeners on it. Making up a missed
 * clock-in marks it done and opens a bottom dialog for a note and photos. That clock-in is kept in
 * `mActionClockIn`, so the dialog's later save, revoke and photo callbacks all act on it. Picked
 * or captured photos are copied into the app image folder and passed back to the dialog.
 */
package emmo.smiletodo.app.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import emmo.app.common.util.statusbar.StatusBarCompat
import emmo.smiletodo.app.F
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.ClockInLogAdapter
import emmo.smiletodo.app.adapter.MediaAdapter
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.constants.RequestCode
import emmo.smiletodo.app.dialog.MakeUpNoteDialog
import emmo.smiletodo.app.dialog.PhotoMenuDialog
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.util.ClockSoundUtil
import emmo.smiletodo.app.util.GlideEngine
import emmo.smiletodo.app.view.easyphotos.EasyPhotos
import emmo.smiletodo.app.view.easyphotos.models.album.entity.Photo
import emmo.smiletodo.app.view.easyphotos.utils.file.FileUtils
import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscription
import java.io.File
import java.util.Date
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class ClockInLogActivity : EMMOActivity(), View.OnClickListener,
    MediaAdapter.OnMediaActionListener, PhotoMenuDialog.OnPhotoMenuListener,
    ClockInLogAdapter.OnClockInLogActionListener, MakeUpNoteDialog.OnMakeUpNoteActionListener {

    private lateinit var mLlAb: LinearLayout
    private lateinit var mSvContent: View
    private lateinit var mLlEmpty: View
    /**
     * Stays null if the extras lack a "task" entry. In that case no subscription starts and the
     * list stays empty.
     */
    private var mTask: Task? = null
    /**
     * The adapter holds this same list instance, so the observer refills it in place rather than
     * replacing it.
     */
    private val mLogList = mutableListOf<ClockIn>()
    private var mSubscription: DataSubscription? = null
    private lateinit var mAdapter: ClockInLogAdapter
    /**
     * The clock-in last opened for make-up. Save and revoke from the dialog write to this object.
     */
    private var mActionClockIn: ClockIn? = null
    /**
     * Built lazily on first use and then reused, with new info and listener set on each show.
     */
    private var mMakeUpNoteDialog: MakeUpNoteDialog? = null

    override fun getLayoutResID(): Int {
        return R.layout.activity_clock_in_log
    }

    override fun init() {
        loadExtraData()
        initView()
        setListener()
        initQuerySubscription()
    }

    private fun loadExtraData() {
        val bundle = intent.extras
        if (bundle != null) {
            val task = bundle.getParcelable<Task>("task")
            this.mTask = task
        }
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)

        mLlAb = findViewById(R.id.clock_in_log_ll_ab)
        // The bar's height is the status bar height plus the y100 dimension, and the top padding
        // pushes its content below the translucent status bar. For example, a 60px status bar and
        // a 100px y100 give a 160px bar with 60px of top padding.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100)
        )
        mLlAb.setPadding(0, statusBarHeight, 0, 0)

        mSvContent = findViewById(R.id.clock_in_log_sv_content)
        OverScrollDecoratorHelper.setUpStaticOverScroll(mSvContent, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)

        mLlEmpty = findViewById(R.id.clock_in_log_ll_empty)

        mAdapter = ClockInLogAdapter(this, mLogList)

        val rvLog: RecyclerView = findViewById(R.id.clock_in_log_rv_log)
        rvLog.layoutManager = LinearLayoutManager(this)
        (rvLog.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        rvLog.adapter = mAdapter

        // Needs the list's layout background to be a `GradientDrawable`. It is tinted with the
        // theme color lightened by 0.2.
        val bg = rvLog.background as GradientDrawable
        bg.setColor(PrefSet.mThemeOp.lighten(0.2f))
    }

    private fun setListener() {
        findViewById<View>(R.id.btn_back).setOnClickListener(this)

        mAdapter.setOnMediaActionListener(this)
        mAdapter.setOnClockInLogActionListener(this)
    }

    /**
     * Feedback plays on every click, before the id is checked.
     */
    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> {
                finish()
            }
        }
    }

    /**
     * Opens the media viewer at the tapped item, using the same bundle keys as `onMediaView`.
     */
    override fun onMediaClick(mediaList: ArrayList<String>, position: Int) {
        vibratorAndSound()
        val bundle = Bundle()
        bundle.putStringArrayList("note_media", mediaList)
        bundle.putInt("media_cur_pos", position)
        switchActivity(MediaViewActivity::class.java, bundle)
    }

    /**
     * The dialog always opens. The record is completed only if it was not already done. Type 0
     * sets count to 1, type 1 sets it to the task's `targetCount` (e.g. 5 gives 5), and any other
     * type keeps the current count. The cast throws if the clock-in has no task target. The sound
     * plays only after a successful save.
     */
    override fun onClockInLogMakeUp(clockIn: ClockIn) {
        mActionClockIn = clockIn
        showMakeUpNoteDialog(clockIn)

        if (clockIn.done.not()) {
            var count = clockIn.count
            val task = clockIn.task.target as Task
            when (task.type) {
                0 -> {
                    count = 1
                }
                1 -> {
                    count = task.targetCount
                }
            }
            clockIn.count = count
            clockIn.clockDate = Date().time
            clockIn.done = true
            if (ClockIn.CREATOR.addOrUpdate(clockIn)) {
                // The task is saved again only for rate types 1 and 2.
                if (task.rateType == 1 || task.rateType == 2) {
                    Task.CREATOR.addOrUpdate(task)
                }
                ClockSoundUtil.getInstance(this).play(PrefSet.mClockSound + 1)
            }
        }
    }

    private fun showMakeUpNoteDialog(clockIn: ClockIn) {
        if (mMakeUpNoteDialog == null) {
            val dialog = MakeUpNoteDialog(this)
            val lp = dialog.window?.attributes
            // Stretches the dialog to full width and pins it to the bottom of the screen.
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window?.attributes = lp
            dialog.window?.setGravity(Gravity.BOTTOM)
            mMakeUpNoteDialog = dialog
        }
        mMakeUpNoteDialog?.let {
            it.setInfo(clockIn)
            it.setOnMakeUpNoteActionListener(this)
            it.show()
        }
    }

    override fun onMakeUpNotePhoto(view: View) {
        vibratorAndSound()
        // A note holds at most three photos
        val remainCnt = (3 - (mMakeUpNoteDialog?.mediaCnt ?: 0))
        // For example, with 3 photos already attached `remainCnt` is 0, so a hint is shown and no
        // photo menu opens.
        if (remainCnt <= 0) {
            showToast(R.string.photo_count_limit_hint)
            return
        }
        // This activity is passed as the listener that receives the gallery and camera choices.
        PhotoMenuDialog(this, this)
            .setClickedView(view)
            .show()
    }

    override fun onMakeUpNoteSave(txt: String, photoList: ArrayList<String>) {
        vibratorAndSound()
        // Does nothing if no clock-in was opened for make-up. The dialog closes only when the save
        // succeeds, so a failed save leaves it open.
        mActionClockIn?.let {
            it.setMediaList(photoList)
            it.note = txt
            it.noteUpdateTime = Date().time
            if (ClockIn.CREATOR.addOrUpdate(it)) {
                mMakeUpNoteDialog?.dismiss()
            }
        }
    }

    override fun onMediaView(mediaList: ArrayList<String>, position: Int) {
        vibratorAndSound()
        val bundle = Bundle()
        bundle.putStringArrayList("note_media", mediaList)
        bundle.putInt("media_cur_pos", position)
        switchActivity(MediaViewActivity::class.java, bundle)
    }

    override fun onMakeUpRevoke() {
        vibratorAndSound()
        mActionClockIn?.let {
            val task = it.task.target as Task
            // Revoking clears the count and done flag and stamps `changeDate`, leaving `clockDate`
            // as it was.
            it.count = 0
            it.changeDate = Date().time
            it.done = false
            if (ClockIn.CREATOR.addOrUpdate(it)) {
                if (task.rateType == 1 || task.rateType == 2) {
                    Task.CREATOR.addOrUpdate(task)
                }
                mMakeUpNoteDialog?.dismiss()
            }
        }
    }


    override fun onFromGallery() {
        vibratorAndSound()
        // Users without `isVip_2` are sent to `VipActivity` instead of the picker.
        if (F.mUser.isVip_2.not()) {
            switch2Vip()
            return
        }
        // Caps selection at the free slots, e.g. one attached photo allows up to two more.
        val remainCnt = (3 - (mMakeUpNoteDialog?.mediaCnt ?: 0))
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
            .setFileProviderAuthority(packageName + ".FileProvider")
            .setCount(remainCnt)
            .start(RequestCode.SELECT_PHOTO)
    }

    override fun onTakePhoto() {
        vibratorAndSound()
        if (F.mUser.isVip_2.not()) {
            switch2Vip()
            return
        }
        // The camera path sets no count, since it returns a single capture.
        EasyPhotos.createCamera(this, true)
            .setFileProviderAuthority(packageName + ".FileProvider")
            .start(RequestCode.CAPTURE_PHOTO)
    }

    private fun switch2Vip() {
        switchActivity(VipActivity::class.java, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results from the two photo requests that carry data are handled.
        if (resultCode == Activity.RESULT_OK
            && (requestCode == RequestCode.CAPTURE_PHOTO
                    || requestCode == RequestCode.SELECT_PHOTO)
            && data != null) {
            val list = mutableListOf<String>()
            val resultList = data.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
            resultList?.let {
                val initDir = F.imgFolder
                for (p in resultList) {
                    // Each picked photo is copied from its URI into `F.imgFolder` under its own
                    // file name. The absolute path of that copy is what the note stores.
                    val path = File(initDir, FileUtils.getFileName(this, p.uri)).absolutePath
                    FileUtils.saveFileFromUri(this, p.uri, path)
                    list.add(path)
                }
                // The whole batch is handed to the dialog at once, after all copies are made.
                mMakeUpNoteDialog?.addMedia(list)
            }
        }
    }

    private fun initQuerySubscription() {
        mTask?.let {
            mSubscription = ClockIn.CREATOR.queryTaskClockIns(it)
                .subscribe()
                .on(AndroidScheduler.mainThread())
                .onError { }
                .observer { data ->
                    mLogList.clear()
                    mLogList.addAll(data)
                    mAdapter.notifyDataSetChanged()
                    // The empty placeholder shows only when the task has no clock-ins.
                    mLlEmpty.visibility = if (mLogList.isEmpty()) View.VISIBLE else View.GONE
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops query updates so the observer no longer touches this activity's views.
        mSubscription?.cancel()
    }
}
