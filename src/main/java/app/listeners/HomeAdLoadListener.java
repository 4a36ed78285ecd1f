package app.listeners;

import android.os.RemoteException;
import android.util.Log;

import com.lanrovia.Activity.HomeActivity;

public class HomeAdLoadListener extends e.d.b.b.a.c_2 {
    public final HomeActivity activity;

    public HomeAdLoadListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * The result of z() is discarded. A RemoteException is handed to d.r.k.g3 with a message.
     */
    @Override
    public void c(int errorCode) {
        Log.e("HomeActivity", "The previous native ad failed to load. Attempting to load another.");
        e.d.b.b.a.d_2 adLoader = activity.adLoader;
        try {
            adLoader.b.z();
        } catch (RemoteException e) {
            d.r.k.g3("Failed to check if ad is loading.", e);
        }
    }
}
