/*
 * Moves the activity's view pager when a bottom navigation item is tapped. It pairs with
 * WhatsappPageListener, which carries page changes back to the navigation selection.
 */
package app.status.ui;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrovia.R;
import com.lanrovia.statussave.WhatsappActivity;

/**
 * Turns the pager to the page of the selected item: home to 0, profile to 1.
 */
public class WhatsappNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final WhatsappActivity activity;

    public WhatsappNavListener(WhatsappActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_home) {
            activity.viewPager.setCurrentItem(0);
        } else if (item.getItemId() == R.id.action_profile) {
            activity.viewPager.setCurrentItem(1);
        }
        // Returns true for every item, unmatched ids included, so the tapped item is shown as
        // selected.
        return true;
    }

}
