/*
 * Creates a new DayLineFragment for each pager position and passes the position to it as
 * "page_index" in its arguments. The item count of Int.MAX_VALUE leaves the pager no practical
 * end.
 */
package emmo.smiletodo.app.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import emmo.smiletodo.app.fragment.DayLineFragment

/**
 * One DayLineFragment per day; the position is the number of days since 1970-01-01.
 */
class DayLinePageAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        val fragment = DayLineFragment()
        val bundle = Bundle()
        bundle.putInt("page_index", position)
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemCount(): Int = Int.MAX_VALUE
}
