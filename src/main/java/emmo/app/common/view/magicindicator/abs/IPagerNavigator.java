package emmo.app.common.view.magicindicator.abs;

/**
 * What a MagicIndicator shows: it gets the pager's page events (ViewPager.OnPageChangeListener
 * arguments) handed on by the indicator. A navigator that is a View is shown filling the indicator.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
