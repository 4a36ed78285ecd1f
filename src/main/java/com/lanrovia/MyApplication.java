/*
 * Holds process-wide state. Static maps keyed by category name act as CategoryDataActivity's
 * in-process cache: the video lists, the next page and whether the server answered in this run.
 * onCreate stores the instance, starts a background task that unpacks arm.zip, and sets up a
 * rewarded video ad that loads at once and again after each close. On close, the listener reads
 * rewardGranted, set by onRewarded, publishes the outcome in rewardEarned and, for rewardAction 1,
 * resumes the activity behind the pending RewardDialog callback.
 */
package com.lanrovia;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.lanrovia.model.ModelVideoList;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import app.resources.dimen.core.utils.ApiClientUtils;
import app.rewarddialog.RewardDialog;
import app.storage.RewardFlowListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class MyApplication extends Application {

    public static MyApplication latestInstance;
    public static MyApplication instance;
    /**
     * Set to true once a server response for that category succeeds; the maps last as long as the
     * process.
     */
    public static HashMap<String, Boolean> categoryFetched = new HashMap<>();
    public static boolean adsReady = false;
    public static HashMap<String, ArrayList<ModelVideoList>> categoryVideos = new HashMap<>();
    public static HashMap<String, Integer> categoryPages = new HashMap<>();
    public static boolean rewardEarned = false;
    public RewardedVideoAd rewardedVideoAd;
    public RewardFlowListener pendingAction;
    /**
     * Only value 1 is handled on close, and then pendingAction must be a
     * RewardDialog.WatchButtonListener.AdShowCallback, or the cast throws ClassCastException.
     */
    public int rewardAction;
    /**
     * Set by onRewarded and cleared on close, so each showing starts as not rewarded.
     */
    public boolean rewardGranted;


    public final void loadRewardedAd() {
        // The ad unit id comes from a string resource.
        rewardedVideoAd.loadAd(getString(R.string.admob_rewared_video_ad),
                new AdRequest.Builder().build());
    }


    public void initRewardedAds() {
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdLoaded() {
                Log.d("VideoAds", "onRewardedVideoAdLoaded");

            }

            @Override
            public void onRewardedVideoCompleted() {
                Log.d("VideoAds", "onRewardedVideoCompleted");

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                Log.d("VideoAds", "onRewarded");
                rewardGranted = true;

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                Log.d("VideoAds", "onRewardedVideoAdFailedToLoad");

            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.d("VideoAds", "onRewardedVideoAdClosed");
                // Both branches make the same two activity calls and differ only in rewardEarned,
                // which is set before those calls.
                if (rewardGranted) {
                    rewardGranted = false;
                    switch (rewardAction) {
                        case 1:
                            RewardDialog.WatchButtonListener.AdShowCallback callback =
                                    (RewardDialog.WatchButtonListener.AdShowCallback) pendingAction;
                            MyApplication.rewardEarned = true;
                            callback.watchListener.dialog.activity.onRewardDialogClosed();
                            callback.watchListener.dialog.activity.continueAfterReward();
                            break;
                    }
                } else {
                    switch (rewardAction) {
                        case 1:
                            RewardDialog.WatchButtonListener.AdShowCallback callback =
                                    (RewardDialog.WatchButtonListener.AdShowCallback) pendingAction;
                            MyApplication.rewardEarned = false;
                            callback.watchListener.dialog.activity.onRewardDialogClosed();
                            callback.watchListener.dialog.activity.continueAfterReward();
                            break;
                    }
                }
                // Reloads after every close, whether or not a reward was granted, so an ad can be
                // ready for the next showing.
                loadRewardedAd();

            }


        });
        loadRewardedAd();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can load.
        MultiDex.install(this);
    }


    public final void startArmExtraction() {
        (new ArmExtractTask()).execute();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before startArmExtraction because the task reads latestInstance on its background
        // thread.
        latestInstance = this;
        instance = this;
        startArmExtraction();
        initRewardedAds();

    }


    // Unpacks the bundled arm.zip asset once, if the target file is missing
    public static class ArmExtractTask extends AsyncTask<Void, Void, Void> {
        public File targetFile;


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            targetFile = ApiClientUtils.getFfmpegFile(MyApplication.latestInstance);
            // Extracts only when the target is missing; an IOException is only printed, so the
            // next start tries again if the file is still absent.
            if (!targetFile.exists()) {
                try {
                    InputStream inputStream = MyApplication.latestInstance.getAssets().open("arm.zip");
                    ApiClientUtils.unzip(inputStream, targetFile);
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
