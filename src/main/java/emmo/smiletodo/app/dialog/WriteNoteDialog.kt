/*
 * Edits the note and the attached media paths of one ClockIn in a dialog that slides in from the
 * bottom. After initView finds the views, setInfo must run before any media call, because it
 * creates the adapter that addMedia and onMediaDel notify. mMediaList is given to that adapter as
 * the same list object, so changes made here appear once notifyDataSetChanged runs. Photo, save
 * and media-view actions are only forwarded to OnWriteNoteActionListener, and saving does not
 * close the dialog.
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
import emmo.smiletodo.app.F
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.AddMediaAdapter
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.util.DateUtil

class WriteNoteDialog(context: Context) : BaseDialog(context), View.OnClickListener, AddMediaAdapter.OnAddMediaActionListener {

    private var mListener: OnWriteNoteActionListener? = null
    // Media
    private val mMediaList = ArrayList<String>()
    private lateinit var mAddMediaAdapter: AddMediaAdapter


    private lateinit var mTvTitle: TextView
    private lateinit var mTvDate: TextView
    private lateinit var mEtContent: EditText
    private lateinit var mProFlag: View
    private lateinit var mRvMedia: RecyclerView
    private lateinit var mBtnPhoto: ImageView

    private var mContent: String = ""

    override fun initView() {

        mainView = findViewById(R.id.main)
        window?.setWindowAnimations(R.style.DialogSlideBottomAnimation)
        mainView.setBackgroundColor(PrefSet.mThemeOp.lighten(0.3F))

        mTvTitle = findViewById(R.id.write_note_tv_title)
        mTvDate = findViewById(R.id.write_note_tv_date)
        mEtContent = findViewById(R.id.write_note_et_content)
        mProFlag = findViewById(R.id.write_note_pro_flag)
        // INVISIBLE rather than GONE keeps the flag's space in the layout for VIP users.
        mProFlag.visibility = if (F.mUser.isVip_2) View.INVISIBLE else View.VISIBLE
        mRvMedia = findViewById(R.id.write_note_rv_media)
        mBtnPhoto = findViewById(R.id.write_note_btn_photo)

    }

    override fun setListener() {
        super.setListener()
        val ids = intArrayOf(R.id.write_note_btn_photo, R.id.write_note_btn_ok)
        ids.forEach { findViewById<View>(it).setOnClickListener(this) }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.write_note_btn_photo -> {

                mListener?.onWriteNotePhoto(mBtnPhoto)
            }
            R.id.write_note_btn_ok -> {
                // mContent is refreshed only here, and the live mMediaList itself is passed on,
                // not a copy.
                mContent = mEtContent.text.toString()
                mListener?.onWriteNoteSave(mContent, mMediaList)
            }
        }
    }


    fun setInfo(clockIn: ClockIn) {

        // When the task target is null, the title keeps its previous text and color; a malformed
        // colorString makes Color.parseColor throw.
        val task = clockIn.task.target
        task?.run {
            mTvTitle.text = "${this.name}"
            mTvTitle.setTextColor(Color.parseColor(this.colorString))
            mEtContent.setText(clockIn.note)
        }

        // A null note is shown as empty text.
        mEtContent.setText(clockIn.note ?: "")
        mMediaList.clear()
        mMediaList.addAll(clockIn.getMediasList())
        // Each call builds a new adapter and grid layout manager, replacing any from an earlier
        // call; the grid lays the media out three per row.
        mAddMediaAdapter = AddMediaAdapter(mContext, mMediaList)
        mAddMediaAdapter.setOnAddMediaActionListener(this)

        mRvMedia.layoutManager = GridLayoutManager(mContext, 3)
        mRvMedia.adapter = mAddMediaAdapter

        // The date prints as a four-digit year, a two-digit month and a two-digit day joined by
        // middle dots.
        mTvDate.text = DateUtil.longToString(clockIn.date, "yyyy·MM·dd")
    }


    fun updateThemeBg() {
        mainView.setBackgroundColor(PrefSet.mThemeOp.lighten(0.3F))
    }


    override fun onMediaView(position: Int) {

        mListener?.onMediaView(mMediaList, position)
    }


    override fun onMediaDel(position: Int) {

        // position must lie in 0 until mMediaList.size, or removeAt throws
        // IndexOutOfBoundsException.
        mMediaList.removeAt(position)
        mAddMediaAdapter.notifyDataSetChanged()
    }

    fun addMedia(data: List<String>) {
        mMediaList.addAll(data)
        mAddMediaAdapter.notifyDataSetChanged()
    }

    val mediaCnt: Int get() {
        return mMediaList.size
    }


    fun setOnWriteNoteActionListener(listener: OnWriteNoteActionListener) {
        mListener = listener
    }


    /**
     * Returns no effect type; initView sets the slide-bottom window animation itself.
     */
    override fun initEffectsType(): EffectsType? = null

    override fun getLayoutResID(): Int = R.layout.write_note_dialog



    interface OnWriteNoteActionListener {

        fun onWriteNotePhoto(view: View)

        fun onWriteNoteSave(note: String, photoList: ArrayList<String>)

        fun onMediaView(mediaList: ArrayList<String>, position: Int)

    }
}
