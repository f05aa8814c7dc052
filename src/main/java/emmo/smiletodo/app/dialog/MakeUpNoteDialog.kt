/*
 * Edits the note and attached media paths of an existing clock-in in a dialog that slides up from
 * the bottom. setInfo must run after initView has bound the views and before any media callback,
 * because it creates the adapter that onMediaDel and addMedia notify; earlier calls throw on the
 * uninitialised lateinit. mMediaList is shared with that adapter, so deletions and additions
 * change it in place and then refresh the grid. Saving, photo picking, revoking and media viewing
 * are all handed to the listener, and the dialog stores nothing itself.
 */
package emmo.smiletodo.app.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import emmo.app.common.dialog.BaseDialog
import emmo.app.common.dialog.effects.EffectsType
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.AddMediaAdapter
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.model.Task
import emmo.smiletodo.app.util.DateUtil

class MakeUpNoteDialog(context: Context) : BaseDialog(context), View.OnClickListener, AddMediaAdapter.OnAddMediaActionListener {

    override fun getLayoutResID(): Int {
        return R.layout.make_up_note_dialog
    }

    override fun initView() {
        mainView = findViewById(R.id.main)

        window?.setWindowAnimations(R.style.DialogSlideBottomAnimation)
        mainView.setBackgroundColor(PrefSet.mThemeOp.lighten(0.3f))

        mTvTitle = findViewById(R.id.make_up_note_tv_title)
        mTvDate = findViewById(R.id.make_up_note_tv_date)
        mEtContent = findViewById(R.id.make_up_note_et_content)
        mRvMedia = findViewById(R.id.make_up_note_rv_media)
        mBtnPhoto = findViewById(R.id.make_up_note_btn_photo)
        mBtnRevoke = findViewById(R.id.make_up_note_btn_revoke)
    }

    override fun setListener() {
        super.setListener()
        intArrayOf(R.id.make_up_note_btn_photo, R.id.make_up_note_btn_ok, R.id.make_up_note_btn_revoke).forEach {
            findViewById<View>(it).setOnClickListener(this)
        }
    }

    override fun initEffectsType(): EffectsType? {
        return null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The photo button view itself is passed to the listener along with the request.
            R.id.make_up_note_btn_photo -> mListener?.onMakeUpNotePhoto(mBtnPhoto)
            R.id.make_up_note_btn_revoke -> mListener?.onMakeUpRevoke()
            R.id.make_up_note_btn_ok -> {
                // The text is read only when OK is pressed; mContent is not kept in step while
                // typing.
                mContent = mEtContent.text.toString()
                // The live list is passed by reference, so later deletions or additions in this
                // dialog also show in what the listener holds.
                mListener?.onMakeUpNoteSave(mContent, mMediaList)
            }
        }
    }

    private lateinit var mTvTitle: TextView
    private lateinit var mTvDate: TextView
    private lateinit var mEtContent: EditText
    private lateinit var mRvMedia: RecyclerView
    private lateinit var mBtnPhoto: ImageView
    private lateinit var mBtnRevoke: TextView

    /**
     * setInfo hands this same instance to AddMediaAdapter, so it must be changed in place (clear,
     * addAll, removeAt) and not reassigned, or the grid would keep showing the old list.
     */
    private var mMediaList = ArrayList<String>()
    private var mContent = ""

    fun setInfo(clockIn: ClockIn) {
        val task: Task? = clockIn.task.target
        // When the clock-in has no task target, the title keeps whatever it showed before.
        task?.let {
            mTvTitle.text = it.name.toString()
            mTvTitle.setTextColor(Color.parseColor(it.colorString))
            mEtContent.setText(clockIn.note)
        }

        // This runs whatever the task lookup found and overrides the note set above; a null note
        // becomes an empty field.
        mEtContent.setText(clockIn.note ?: "")

        // Clearing first stops media from an earlier clock-in piling up when the dialog is reused.
        mMediaList.clear()
        mMediaList.addAll(clockIn.getMediasList())
        mAddMediaAdapter = AddMediaAdapter(mContext, mMediaList)
        mAddMediaAdapter.setOnAddMediaActionListener(this)

        // Media is laid out three per row, so seven entries fill three rows.
        mRvMedia.layoutManager = GridLayoutManager(mContext, 3)
        mRvMedia.adapter = mAddMediaAdapter

        mTvDate.text = mContext.getString(R.string.make_up_date) + DateUtil.longToString(clockIn.date, "yyyy·MM·dd")

        // Revoke is offered only for completed clock-ins; INVISIBLE keeps its layout space so the
        // other controls don't shift.
        if (clockIn.done)
            mBtnRevoke.visibility = View.VISIBLE
        else
            mBtnRevoke.visibility = View.INVISIBLE
    }

    private var mListener: OnMakeUpNoteActionListener? = null

    fun updateThemeBg() {
        mainView.setBackgroundColor(PrefSet.mThemeOp.lighten(0.3f))
    }

    private lateinit var mAddMediaAdapter: AddMediaAdapter

    override fun onMediaView(position: Int) {
        mListener?.onMediaView(mMediaList, position)
    }

    override fun onMediaDel(position: Int) {
        // The adapter's position must be inside the list, since removeAt throws otherwise; the
        // whole grid is then redrawn.
        mMediaList.removeAt(position)
        mAddMediaAdapter.notifyDataSetChanged()
    }

    fun addMedia(data: List<String>) {
        mMediaList.addAll(data)
        mAddMediaAdapter.notifyDataSetChanged()
    }

    /**
     * This counts media added in the dialog but not yet saved.
     */
    val mediaCnt: Int get() {
        return mMediaList.size
    }

    fun setOnMakeUpNoteActionListener(listener: OnMakeUpNoteActionListener) {
        mListener = listener
    }

    interface OnMakeUpNoteActionListener {
        fun onMediaView(mediaList: ArrayList<String>, position: Int)
        fun onMakeUpNotePhoto(view: View)
        fun onMakeUpRevoke()
        fun onMakeUpNoteSave(note: String, photoList: ArrayList<String>)
    }
}
