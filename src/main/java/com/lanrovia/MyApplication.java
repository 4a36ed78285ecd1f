package com.lanrovia;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.lanrovia.model.ModelVideoList;

import d.s.a;

import e.d.b.b.a.b0.c_2;
import e.d.b.b.a.e_2;
import e.d.b.b.e.a.rh;
import e.d.b.b.e.a.uh;
import e.d.b.c.i0.h;
import app.rewarddialog.RewardDialog;
import app.storage.CacheListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class MyApplication extends Application {

    public static MyApplication latestInstance;
    public static MyApplication instance;
    public static HashMap<String, Boolean> categoryFetched = new HashMap<>();
    public static boolean adsReady = false;
    public static HashMap<String, ArrayList<ModelVideoList>> categoryVideos = new HashMap<>();
    public static HashMap<String, Integer> categoryPages = new HashMap<>();
    public static boolean rewardEarned = false;
    public e.d.b.b.a.b0.b rewardedVideoAd;
    public CacheListener pendingAction;
    public int rewardAction;
    public boolean rewardGranted;


    public final void loadRewardedAd() {
        ((uh) rewardedVideoAd).b(getString(R.string.admob_rewared_video_ad),
                new e_2.a().a());
    }


    public void initRewardedAds() {
        rewardedVideoAd = e.d.b.a.j1.e_2.p(this);
        ((uh) rewardedVideoAd).c(new c_2() {
            @Override
            public void A0() {

            }

            @Override
            public void C0() {

            }

            @Override
            public void H() {

            }

            @Override
            public void H0() {
                Log.d("VideoAds", "onRewardedVideoAdLoaded");

            }

            @Override
            public void J() {
                Log.d("VideoAds", "onRewardedVideoCompleted");

            }

            @Override
            public void I0(rh rhVar) {
                Log.d("VideoAds", "onRewarded");
                rewardGranted = true;

            }

            @Override
            public void s0(int i) {
                Log.d("VideoAds", "onRewardedVideoAdFailedToLoad");

            }

            @Override
            public void y0() {
                Log.d("VideoAds", "onRewardedVideoAdClosed");
                // rewardGranted is set by the onRewarded callback before close and is reset here,
                // so each ad starts ungranted. Both branches run the same two calls and differ
                // only in rewardEarned.
                if (rewardGranted) {
                    rewardGranted = false;
                    switch (rewardAction) {
                        // rewardAction 1 means pendingAction must be an AdShowCallback, or the
                        // cast throws. Other values do nothing on close.
                        case 1:
                            RewardDialog.WatchAdListener.AdShowCallback callback =
                                    (RewardDialog.WatchAdListener.AdShowCallback) pendingAction;
                            MyApplication.rewardEarned = true;
                            callback.this$1.this$0.h0.w();
                            callback.this$1.this$0.h0.D();
                            break;
                    }
                } else {
                    switch (rewardAction) {
                        case 1:
                            RewardDialog.WatchAdListener.AdShowCallback callback =
                                    (RewardDialog.WatchAdListener.AdShowCallback) pendingAction;
                            MyApplication.rewardEarned = false;
                            callback.this$1.this$0.h0.w();
                            callback.this$1.this$0.h0.D();
                            break;
                    }
                }
                // Load the next ad on every close so a later show has one ready, whether or not
                // the reward was earned.
                loadRewardedAd();

            }


        });
        // The listener is set before the first load so load callbacks are not missed.
        loadRewardedAd();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        a.f(this);
    }


    public final void startArmExtraction() {
        (new ArmExtractTask()).execute();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before startArmExtraction, because the background task reads this static
        // field.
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
            targetFile = h.u(MyApplication.latestInstance);
            // Extraction runs only when the target file is absent. An existing file is kept as is,
            // whatever its contents. An IOException is only printed, so startup continues.
            if (!targetFile.exists()) {
                try {
                    InputStream inputStream = MyApplication.latestInstance.getAssets().open("arm.zip");
                    h.a0(inputStream, targetFile);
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
