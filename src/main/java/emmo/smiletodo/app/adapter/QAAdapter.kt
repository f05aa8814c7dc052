/*
 * Shows a numbered list of QA items, with the Chinese question and its 1-based number on one line
 * and the English question on another. A tap on a row passes its position in mData to
 * OnQAActionListener.onQADetail. While no listener is set, taps are ignored.
 */
package emmo.smiletodo.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import emmo.smiletodo.app.R
import emmo.smiletodo.app.model.QA

class QAAdapter(private var mContext: Context, private var mData: List<QA>) : RecyclerView.Adapter<QAAdapter.MyHolder>() {

    private var mListener: OnQAActionListener? = null

    fun setOnQAActionListener(listener: OnQAActionListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_qa, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // The position is passed along only to build the number prefix.
        holder.setContent(mData[position], position)
        //item点击
        holder.itemView.setOnClickListener {
            // The position is the one captured when this row was bound.
            mListener?.onQADetail(position)
        }
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvQuestionCn: TextView = itemView.findViewById(R.id.item_qa_tv_question_cn)
        var tvQuestionEn: TextView = itemView.findViewById(R.id.item_qa_tv_question_en)

        fun setContent(item: QA, position: Int) {
            // Example: the item at position 2 reads "3." followed by its Chinese question.
            tvQuestionCn.text = (position + 1).toString() + "." + item.questionCn
            tvQuestionEn.text = item.questionEn
        }
    }

    interface OnQAActionListener {
        fun onQADetail(position: Int)
    }
}
