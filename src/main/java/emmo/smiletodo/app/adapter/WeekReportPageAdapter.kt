/*
 * Backs a ViewPager2 of weekly tracker pages. Each page is a fresh WeeklyTrackerFragment that
 * carries a week offset.
 */
package emmo.smiletodo.app.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import emmo.smiletodo.app.constants.Key
import emmo.smiletodo.app.fragment.WeeklyTrackerFragment

class WeekReportPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = WeeklyTrackerFragment()
        val bundle = Bundle()
        // The last position, Int.MAX_VALUE-1, gives 0, the one before it gives -1, and position 0
        // gives -2147483646, so offsets are never positive.
        bundle.putInt(Key.WEEK_POS, (position + 1) - Int.MAX_VALUE)

        fragment.arguments = bundle
        return fragment
    }
}
