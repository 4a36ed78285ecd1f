package app.status.ui;

import d.n.a.q;

/**
 * Only forwards the fragment manager to its superclass and adds no behaviour of its own.
 */
public class StatusPagerAdapter extends q
{


        public StatusPagerAdapter(d.n.a.i fm) {
            super(fm);
        }

    }
