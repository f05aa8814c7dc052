/*
 * Supplies month fragments for a ViewPager2 with Int.MAX_VALUE pages. Each fragment gets the task,
 * the shared listener and its signed month offset from the middle page.
 */
package emmo.smiletodo.app.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import emmo.smiletodo.app.fragment.VpMonthFragment
import emmo.smiletodo.app.model.Task

class VpMonthPageAdapter(
    fragment: FragmentActivity,
    private val mTask: Task?,
    private val mListener: VpMonthClockInAdapter.OnVpDateActionListener
) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        val fragment = VpMonthFragment()
        fragment.setOnVpDateActionListener(mListener)
        val bundle = Bundle()
        bundle.putParcelable("task", mTask)
        // The middle page gets 0 and earlier pages get negative values.
        bundle.putInt("vp_month_pos", position - Int.MAX_VALUE / 2)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Offset 0 sits at Int.MAX_VALUE / 2, leaving about a billion pages on either side. The
     * position just above it gives offset 1.
     */
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }
}
