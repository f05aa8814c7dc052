/*
 * Hosts a horizontal pager of weekly trackers and a share button. Clicking share finds the
 * fragment for the current page and asks it to share its tracker.
 */
package emmo.smiletodo.app.fragment

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.WeekReportPageAdapter

class WeekReportFragment : EMMOFragment(), View.OnClickListener {

    private lateinit var mVpWeeklyTracker: ViewPager2


    override fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        mVpWeeklyTracker = findViewById(R.id.week_report_vp_tracker) as ViewPager2
        mVpWeeklyTracker.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The pages are child fragments of this fragment, which is why onClick looks them up
        // through childFragmentManager.
        mVpWeeklyTracker.adapter = WeekReportPageAdapter(this)
        // ViewPager2 clamps this position to the adapter's last item, so the pager opens on the
        // final page with no animation.
        mVpWeeklyTracker.setCurrentItem(Int.MAX_VALUE, false)
    }

    private fun setListener() {
        findViewById(R.id.week_report_btn_share)?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The feedback plays before any click is dispatched.
        vibratorAndSound()

        when(v?.id) {
            R.id.week_report_btn_share -> {
                // ViewPager2 tags its page fragments as "f" + position
                (childFragmentManager.findFragmentByTag("f${mVpWeeklyTracker.currentItem}") as WeeklyTrackerFragment)
                    .shareWeeklyTracker()
            }
        }
    }

    override fun getLayoutResID() = R.layout.fragment_week_report

}
