/*
 * Feeds a ViewPager2 with fresh TaskListFragment pages, each given the shared listener and its
 * position under "page_index" in its arguments.
 */
package emmo.smiletodo.app.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import emmo.smiletodo.app.fragment.TaskListFragment
import emmo.smiletodo.app.fragment.TasksFragment

class TaskPageAdapter(fragment: Fragment, listener: TasksFragment.OnTasksActionListener?) : FragmentStateAdapter(fragment) {

    private var mListener = listener

    override fun createFragment(position: Int): Fragment {
        val fragment = TaskListFragment()
        fragment.setOnTasksActionListener(mListener)
        val bundle = Bundle()
        bundle.putInt("page_index", position)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Int.MAX_VALUE makes the page count practically unbounded.
     */
    override fun getItemCount(): Int = Int.MAX_VALUE

}
