/*
 * Preloads a full-screen interstitial as soon as it is built. The loader is made on the caller's
 * thread and the load is posted to the UI thread. Success stores the ad in mInterstitialAd;
 * failure only logs, leaves the field null and is not retried. onDestroy frees the stored ad, and
 * does nothing when no load has succeeded.
 */
package com.cocos.game.AdModel;

import android.content.Context;
import android.util.Log;

import com.cocos.game.AppActivity;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/**
 * Loads one interstitial ad and keeps it until onDestroy.
 */
public class FullScreenInterstitialAdViewModel {
    private static final String TAG = "JS InterstitialActivity";
    AppActivity appActivity;
    private MMAdFullScreenInterstitial mAdInterstitial;
    private MMFullScreenInterstitialAd mInterstitialAd;
    public FullScreenInterstitialAdViewModel(Context context, String id){
        Log.e(TAG, "init: InterstitialActivity");
        // The context must be an AppActivity.
        appActivity = (AppActivity) context;
        mAdInterstitial = new MMAdFullScreenInterstitial(appActivity, id);
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each load gets a fresh default MMAdConfig; no container or size is set for this
                // ad type.
                mAdInterstitial.load(new MMAdConfig(), new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
                    @Override
                    public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                        Log.e(TAG,"插屏加载成功啦");
                        mInterstitialAd = ad;
                    }

                    @Override
                    public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                        Log.e(TAG,error.toString()+"插屏加载报错啦");
                    }
                });
            }
        });
    }
    public void onDestroy(){
        if(mInterstitialAd!=null)mInterstitialAd.onDestroy();
    }
}
