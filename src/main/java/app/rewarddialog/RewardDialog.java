/*
 * Offers a bottom-sheet choice between closing and watching a rewarded video ad, for a host
 * VideoMakingActivity. The reward type picks the subtitle: type 3 asks for a full ad to remove the
 * watermark, and any other type asks for one to unlock a template. Closing clears
 * MyApplication.rewardEarned and calls the activity's onRewardDialogClosed, then
 * continueAfterReward. Watching stores an AdShowCallback on the application as pendingAction, and
 * that callback later runs the same three steps. Title and type survive re-creation through the
 * saved instance state, and onAttach takes the activity back.
 */
package app.rewarddialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanrovia.Activity.VideoMakingActivity;
import com.lanrovia.MyApplication;
import com.lanrovia.R;

import app.storage.RewardFlowListener;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RewardDialog extends BottomSheetDialogFragment {

    public Button cancelButton, watchButton;
    public String title;
    public int rewardType;
    public VideoMakingActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setStyle(STYLE_NORMAL, R.style.bottomDialog);
        View v = inflater.inflate(R.layout.dialog_rewad_video, container, false);
        return v;
    }

    /**
     * Used when the caller shows the dialog itself. Title and type are also written to the saved
     * state, so they outlive re-creation.
     */
    public RewardDialog(VideoMakingActivity a, int type, String title) {
        this.title = title;
        this.rewardType = type;
        this.activity = a;
    }

    /**
     * The fragment manager re-creates a showing dialog through this constructor, when its activity
     * is re-created; onAttach and onCreate then fill the three values back.
     */
    public RewardDialog() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attaching context replaces any activity given to the constructor. If the host is not
        // a VideoMakingActivity, this cast throws ClassCastException.
        activity = (VideoMakingActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the bundle is null, and the constructor's values stay. After
        // re-creation, the keys written in onSaveInstanceState bring them back.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            rewardType = savedInstanceState.getInt("rewardType");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putInt("rewardType", rewardType);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        cancelButton = (Button) view.findViewById(R.id.btnCancel);
        watchButton = (Button) view.findViewById(R.id.btnWatchVideo);
        // Only type 3 gets the watermark message. Any other value gets the template-unlock
        // message, including the 0 that getInt returns for a missing key.
        if (this.rewardType == 3) {
            ((TextView) view.findViewById(R.id.tvTitleFordailogReward)).setText(this.title);
            ((TextView) view.findViewById(R.id.tvSubMsgForRewardVideo)).setText("Watch Full Video Ad And Remove Watermark");
        } else {
            ((TextView) view.findViewById(R.id.tvTitleFordailogReward)).setText(this.title);
            ((TextView) view.findViewById(R.id.tvSubMsgForRewardVideo)).setText("To Unlock This Template Watch Full Video Ad");
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss comes before the callbacks, so the sheet closes even if one of them
                // throws. Any exception from the activity calls is printed and swallowed.
                RewardDialog.this.dismiss();
                try {
                    MyApplication.rewardEarned = false;
                    activity.onRewardDialogClosed();
                    activity.continueAfterReward();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The listener keeps this dialog so that it can reach the dialog's activity when the ad
        // flow ends.
        watchButton.setOnClickListener(new WatchButtonListener(this));
    }

    /**
     * This is an inner class, so each instance also holds the enclosing RewardDialog, besides the
     * explicit dialog field.
     */
    public class WatchButtonListener implements View.OnClickListener {
        public final RewardDialog dialog;

        public WatchButtonListener(RewardDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * Dismisses the dialog first. With no ad object yet, it only calls initRewardedAds. When
         * the ad is loaded, it shows it. Otherwise it continues without a reward.
         */
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            MyApplication application = MyApplication.latestInstance;
            // Both values go on the shared application before any branch, so whatever ends the ad
            // flow later finds this callback. Each click replaces the previous one.
            application.pendingAction = new AdShowCallback(this);
            application.rewardAction = 1;
            try {
                // There are three cases. With no ad object, the application is asked to create
                // one. A loaded ad is shown. An unloaded ad leads to the network check below.
                if (application.rewardedVideoAd == null) {
                    application.initRewardedAds();
                } else if (application.rewardedVideoAd.isLoaded()) {
                    application.rewardedVideoAd.show();
                } else {
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    // With a connection, the flow is finished at once, because rewardAction was
                    // set to 1 above, and a new ad is requested. Without a connection, the flow is
                    // only finished.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                        if (application.rewardAction == 0) {
                            Toast.makeText(application, "Oops Video Ads Not Load!", Toast.LENGTH_SHORT).show();
                        } else if (application.rewardAction == 1) {
                            application.pendingAction.onRewardFlowFinished();
                        }
                        application.loadRewardedAd();
                    } else if (application.rewardAction != 0 && application.rewardAction == 1) {
                        application.pendingAction.onRewardFlowFinished();
                    }
                }
            } catch (Exception e) {
                // Failures are only printed. The dialog stays dismissed.
                e.printStackTrace();
            }
        }

        public class AdShowCallback implements RewardFlowListener {
            public final WatchButtonListener watchListener;

            public AdShowCallback(WatchButtonListener watchListener) {
                this.watchListener = watchListener;
            }

            /**
             * Runs the same steps as the cancel button. Unlike cancel, it has no try block, so
             * exceptions reach the caller.
             */
            public void onRewardFlowFinished() {
                MyApplication.rewardEarned = false;
                this.watchListener.dialog.activity.onRewardDialogClosed();
                this.watchListener.dialog.activity.continueAfterReward();
            }
        }
    }
}
