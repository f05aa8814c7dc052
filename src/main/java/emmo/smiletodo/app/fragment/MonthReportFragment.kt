/*
 * Hosts a horizontal ViewPager2 of month tracker pages and a share button. On a share click it
 * finds the child fragment for the current page and asks it to share its month tracker. The pager
 * is created and the listener is attached in init, before any click can arrive.
 */
package emmo.smiletodo.app.fragment

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.MonthReportPageAdapter

class MonthReportFragment : EMMOFragment(), View.OnClickListener {

    private lateinit var mVpMonthTracker: ViewPager2

    override fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        mVpMonthTracker = (findViewById(R.id.month_report_vp_tracker) as ViewPager2).apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL

            adapter = MonthReportPageAdapter(this@MonthReportFragment)
            // ViewPager2 clamps the requested position to the adapter's last item, so the pager
            // opens, without animation, on its final page.
            setCurrentItem(Int.MAX_VALUE, false)
        }
    }

    private fun setListener() {
        findViewById(R.id.month_report_btn_share)?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        vibratorAndSound()

        when (v?.id) {
            R.id.month_report_btn_share -> {
                // ViewPager2's FragmentStateAdapter tags its pages "f" + position
                val tag = "f${mVpMonthTracker.currentItem}"
                val fragment = childFragmentManager.findFragmentByTag(tag)
                (fragment as MonthTrackerFragment).shareMonthTracker()
            }
        }
    }

    override fun getLayoutResID() = R.layout.fragment_month_report
}
