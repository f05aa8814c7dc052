/*
 * Lays out two grid lists of ClockIn items, one backed by mTodoList with a TaskAdapter of type 1
 * and one backed by mHabitList with type 2, each under a title row that collapses or expands it on
 * tap. Callers push new data through setTodoData and setHabitData, which copy it into the lists
 * the adapters already hold and then recompute title visibility from both lists together.
 * Single-item refreshes go through notifyDataSetChanged by type, and changeListType rebuilds both
 * grids after PrefSet.mListType changes. Action listeners are passed straight through to the
 * matching adapter.
 */
package emmo.smiletodo.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.TaskAdapter
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.ClockIn
import emmo.smiletodo.app.util.AnimUtil
import emmo.smiletodo.app.util.SoundPoolUtil

class TaskListHeaderView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {
    private val mContext = context
    /**
     * Handed to mTodoAdapter in init and later changed in place with clear and addAll, so the
     * adapter keeps reading the same list instance.
     */
    private val mTodoList = mutableListOf<ClockIn>()
    private val mHabitList = mutableListOf<ClockIn>()
    private lateinit var mLlTodoTitle: View
    private lateinit var mRvTodo: RecyclerView
    private lateinit var mTvTodoTitle: TextView
    private lateinit var mTodoAdapter: TaskAdapter
    private lateinit var mLlHabitTitle: View
    private lateinit var mRvHabit: RecyclerView
    private lateinit var mTvHabitTitle: TextView
    private lateinit var mHabitAdapter: TaskAdapter
    /**
     * Both start false, matching the expanded containers at inflation; each is flipped once per
     * tap on its title row.
     */
    private var mTodoCollapse = false
    private var mHabitCollapse = false
    private lateinit var mRvTodoContainer: View
    private lateinit var mRvHabitContainer: View

    init {
        // Inflation must happen before init(), which looks up the inflated children with
        // findViewById.
        inflate(context, R.layout.task_list_header_view, this)
        init()
    }

    private fun init() {
        mLlTodoTitle = findViewById(R.id.task_list_header_ll_todo)
        mTvTodoTitle = findViewById(R.id.task_list_header_tv_todo_title)
        mRvTodoContainer = findViewById(R.id.task_list_header_rv_todo_container)
        // The 1 here is the taskType that notifyDataSetChanged maps back to this adapter.
        mTodoAdapter = TaskAdapter(mContext, mTodoList, 1)
        mRvTodo = findViewById<RecyclerView>(R.id.task_list_header_rv_todo).apply {
            // Span count comes from PrefSet.mListType, so 1 gives a single column and 2 a
            // two-column grid; change animations are switched off next so notifyItemChanged
            // rebinds a cell without a crossfade.
            layoutManager = GridLayoutManager(mContext, PrefSet.mListType)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = mTodoAdapter
        }
        mLlHabitTitle = findViewById(R.id.task_list_header_ll_habit)
        mTvHabitTitle = findViewById(R.id.task_list_header_tv_habit_title)
        mRvHabitContainer = findViewById(R.id.task_list_header_rv_habit_container)
        mHabitAdapter = TaskAdapter(mContext, mHabitList, 2)
        mRvHabit = findViewById<RecyclerView>(R.id.task_list_header_rv_habit).apply {
            layoutManager = GridLayoutManager(mContext, PrefSet.mListType)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = mHabitAdapter
        }
        // The flag is read before it is flipped: false means the list is showing, so the tap
        // collapses it, then the flag becomes true and the title shows ic_up.
        mLlTodoTitle.setOnClickListener {
            SoundPoolUtil.getInstance(mContext).play(2)
            if (mTodoCollapse) {
                AnimUtil.expand(mRvTodoContainer)
            } else {
                AnimUtil.collapse(mRvTodoContainer)
            }
            mTodoCollapse = !mTodoCollapse
            // Only the end-side drawable is set; the other three slots are cleared with 0.
            mTvTodoTitle.setCompoundDrawablesWithIntrinsicBounds(0,
                0, if (mTodoCollapse) R.mipmap.ic_up else R.mipmap.ic_down, 0)
        }
        mLlHabitTitle.setOnClickListener {
            SoundPoolUtil.getInstance(mContext).play(2)
            if (mHabitCollapse) {
                AnimUtil.expand(mRvHabitContainer)
            } else {
                AnimUtil.collapse(mRvHabitContainer)
            }
            mHabitCollapse = !mHabitCollapse
            mTvHabitTitle.setCompoundDrawablesWithIntrinsicBounds(0,
                0, if (mHabitCollapse) R.mipmap.ic_up else R.mipmap.ic_down, 0)
        }
    }

    fun setTodoData(data: MutableList<ClockIn>) {
        mTodoList.clear()
        mTodoList.addAll(data)
        mTodoAdapter.notifyDataSetChanged()
        val todoTitleShow = mTodoList.isNotEmpty() && mHabitList.isNotEmpty()
        mLlTodoTitle.visibility = if (todoTitleShow) View.VISIBLE else View.GONE
        val habitTitleShow = mTodoList.isNotEmpty() && mHabitList.isNotEmpty()
        mLlHabitTitle.visibility = if (habitTitleShow) View.VISIBLE else View.GONE
    }

    fun setHabitData(data: MutableList<ClockIn>) {
        mHabitList.clear()
        mHabitList.addAll(data)
        // Same visibility rule as setTodoData, recomputed here because either list changing can
        // flip it.
        mHabitAdapter.notifyDataSetChanged()
        val todoTitleShow = mTodoList.isNotEmpty() && mHabitList.isNotEmpty()
        mLlTodoTitle.visibility = if (todoTitleShow) View.VISIBLE else View.GONE
        val habitTitleShow = mTodoList.isNotEmpty() && mHabitList.isNotEmpty()
        mLlHabitTitle.visibility = if (habitTitleShow) View.VISIBLE else View.GONE
    }

    fun notifyDataSetChanged(taskType: Int, position: Int) {
        when(taskType) {
            1 -> {
                mTodoAdapter.notifyItemChanged(position)
            }
            2 -> {
                mHabitAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * True only when both lists are empty.
     */
    fun isDataEmpty() : Boolean {
        return mTodoList.isEmpty() && mHabitList.isEmpty()
    }

    /**
     * GridLayoutManager reads its span count only when built, so a fresh one is created for each
     * list to pick up the new PrefSet.mListType.
     */
    fun changeListType() {
        mRvTodo.apply {
            layoutManager = GridLayoutManager(mContext, PrefSet.mListType)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = mTodoAdapter
        }
        mRvHabit.apply {
            layoutManager = GridLayoutManager(mContext, PrefSet.mListType)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = mHabitAdapter
        }
    }

    fun setOnTodoActionListener(listener: TaskAdapter.OnTaskActionListener) {
        mTodoAdapter.setOnTaskActionListener(listener)
    }

    fun setOnHabitActionListener(listener: TaskAdapter.OnTaskActionListener) {
        mHabitAdapter.setOnTaskActionListener(listener)
    }
}
