/*
 * Keeps the bottom navigation selection in step with the pager: page 0 selects home and page 1
 * selects profile. The navigation view is read from a static field of WhatsappActivity, not from
 * the stored activity.
 */
package app.status.ui;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrovia.R;
import com.lanrovia.statussave.WhatsappActivity;

public class WhatsappPageListener implements ViewPager.OnPageChangeListener {
    public final WhatsappActivity activity;

    public WhatsappPageListener(WhatsappActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        BottomNavigationView bottomNavigationView;
        switch (position) {
            case 0:
                bottomNavigationView = WhatsappActivity.bottomNavigation;
                bottomNavigationView.setSelectedItemId(R.id.action_home);
                return;
            case 1:
                bottomNavigationView = WhatsappActivity.bottomNavigation;
                bottomNavigationView.setSelectedItemId(R.id.action_profile);
                return;
            // Pages other than 0 and 1 leave the navigation selection unchanged.
            default:
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
