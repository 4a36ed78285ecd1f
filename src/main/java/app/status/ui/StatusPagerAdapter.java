package app.status.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The two pages of the status saver: the statuses (0) and the saved ones (1).
 */
public class StatusPagerAdapter extends FragmentPagerAdapter
{


        public StatusPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? new StatusFragment() : new SavedStatusFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }

    }
