package app.status.ui;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrovia.statussave.WhatsappActivity;

/**
 * Keeps the activity it was built with and nothing else.
 */
public class WhatsappNavListener implements BottomNavigationView.b {
    public final WhatsappActivity activity;

    public WhatsappNavListener(WhatsappActivity activity) {
        this.activity = activity;
    }

}
