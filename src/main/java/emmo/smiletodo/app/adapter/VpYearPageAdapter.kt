/*
 * Backs a ViewPager2 with a practically endless row of year pages. Each page is a new
 * VpYearFragment that gets the same task and a signed page offset.
 */
package emmo.smiletodo.app.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import emmo.smiletodo.app.constants.Key
import emmo.smiletodo.app.fragment.VpYearFragment
import emmo.smiletodo.app.model.Task

/**
 * task: 当前 Task 实体
 */
class VpYearPageAdapter(fragment: FragmentActivity, private var mTask: Task?) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = VpYearFragment()
        val bundle = Bundle()
        bundle.putParcelable(Key.TASK, mTask)
        // Offsets count from the middle, so position Int.MAX_VALUE/2 gives 0, the next page 1 and
        // the previous one -1.
        bundle.putInt(Key.VP_YEAR_POS, position - Int.MAX_VALUE/2)
        fragment.arguments = bundle
        return fragment
    }
}
