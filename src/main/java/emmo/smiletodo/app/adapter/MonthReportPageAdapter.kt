/*
 * Supplies a practically endless ViewPager2 of MonthTrackerFragment pages and passes each page its
 * offset as the "month_pos" argument.
 */
package emmo.smiletodo.app.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import emmo.smiletodo.app.fragment.MonthTrackerFragment

class MonthReportPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = Int.MAX_VALUE

    override fun createFragment(position: Int): Fragment {
        return MonthTrackerFragment().also {
            val bundle = Bundle().also {
                // The last position, Int.MAX_VALUE - 1, gives 0 and the page before it gives -1,
                // so offsets are never positive.
                it.putInt("month_pos", position + 1 - Int.MAX_VALUE)
            }
            it.arguments = bundle
        }

    }


}
