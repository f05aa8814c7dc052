/*
 * Shows habit tasks in a RecyclerView and lets the user reorder them by dragging. Callers pass
 * tasks to setQueryList and then call updateHabitData, which refills the displayed list, dropping
 * tasks whose state is not 0 when hiding suspended habits is on. The ItemTouchHelper is handed to
 * HabitAdapter. Long-press drag is off, so a drag starts only when startDrag is called on that
 * helper. Leaving sort mode through toggleSortState writes each task's position into sortIndex and
 * saves the list before the adapter flips its state.
 */
package emmo.smiletodo.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.HabitAdapter
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.Task
import java.util.Collections

class HabitsHeaderView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null) : LinearLayout(mContext, attrs) {
    /**
     * The displayed list; this same instance goes to HabitAdapter and is reordered or refilled in
     * place before each notify call.
     */
    private val mHabitList = ArrayList<Task>()
    private lateinit var mRvHabit: RecyclerView
    private lateinit var mAdapter: HabitAdapter
    /**
     * Unfiltered tasks from the caller, kept apart so that changing the filter never loses hidden
     * tasks.
     */
    private val mQueryList = ArrayList<Task>()

    init {
        LinearLayout.inflate(mContext, R.layout.habits_header_view, this)
        init()
    }

    private fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        val helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            // Grid layouts may drag in all four directions, linear ones only up and down; swipe
            // flags are 0, so swiping is disabled.
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                val layoutManager = recyclerView.layoutManager
                return if (layoutManager is GridLayoutManager) {
                    ItemTouchHelper.Callback.makeMovementFlags(
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                        0)
                }
                else {
                    ItemTouchHelper.Callback.makeMovementFlags(
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                        0)
                }
            }

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val sourceIndex = viewHolder.adapterPosition
                val targetIndex = target.adapterPosition
                // Adjacent swaps shift the item one slot at a time and keep the others in order:
                // moving 1 to 3 swaps (1,2) then (2,3), so the old items 2 and 3 end at 1 and 2.
                if (sourceIndex < targetIndex) {
                    for (i in sourceIndex until targetIndex) {
                        Collections.swap(mHabitList, i, i + 1)
                    }
                }
                else {
                    for (i in sourceIndex downTo targetIndex + 1) {
                        Collections.swap(mHabitList, i, i - 1)
                    }
                }
                // The list is already reordered here, so the adapter binds the new order;
                // returning true tells the helper the move happened.
                mAdapter.notifyItemMoved(sourceIndex, targetIndex)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun isLongPressDragEnabled(): Boolean {
                return false
            }
        })
        mAdapter = HabitAdapter(mContext, mHabitList, helper)
        val rvHabit = findViewById<RecyclerView>(R.id.habits_header_rv_habit)
        // With this linear manager, only the vertical branch of getMovementFlags applies.
        rvHabit.layoutManager = LinearLayoutManager(mContext)
        // Disable change animations so updated items don't flicker
        val animator = rvHabit.itemAnimator as DefaultItemAnimator?
        animator!!.supportsChangeAnimations = false
        rvHabit.adapter = mAdapter
        helper.attachToRecyclerView(rvHabit)
        mRvHabit = rvHabit
    }

    private fun setListener() {}

    /**
     * Positions are 0-based: the first task gets sortIndex 0, then the whole list is saved in one
     * addOrUpdate call.
     */
    private fun updateSortIndex() {
        val size = mHabitList.size
        for (i in 0 until size) {
            val task = mHabitList[i]
            task.sortIndex = i
        }
        Task.CREATOR.addOrUpdate(mHabitList)
    }

    fun setQueryList(data: List<Task>) {
        mQueryList.clear()
        mQueryList.addAll(data)
    }

    fun updateHabitData() {
        mHabitList.clear()
        // The filter reads the preference each time, so calling this again after the preference
        // changes applies it.
        val list = if (PrefSet.mHideSuspendedHabit) {
            mQueryList.filter { it.state == 0 }
        } else {
            mQueryList
        }
        mHabitList.addAll(list)
        mAdapter.notifyDataSetChanged()
    }

    fun setDoneCntMap(map: Map<Long, Int>) {
        mAdapter.setDoneCntMap(map)
    }

    /**
     * Reflects the filtered list, so a query holding only hidden tasks reads as empty.
     */
    val isDataEmpty: Boolean
        get() = mHabitList.isEmpty()

    fun setOnHabitActionListener(listener: HabitAdapter.OnHabitActionListener) {
        mAdapter.setOnHabitActionListener(listener)
    }

    fun toggleSortState() {
        // The order is saved only when sort mode is on before the toggle, that is, when the user
        // finishes sorting.
        if (mAdapter.mSortState) {
            updateSortIndex()
        }
        mAdapter.toggleSortState()
    }

    val sortState: Boolean
        get() = mAdapter.mSortState
}
