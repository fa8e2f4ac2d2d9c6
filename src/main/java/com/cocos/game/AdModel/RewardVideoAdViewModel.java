/*
 * Preloads a reward video as soon as it is built. The loader is made on the caller's thread and
 * the load is posted to the UI thread. Success keeps the ad in mRewardVideoAd; failure only logs
 * the error's text, leaves the field null and is not retried. onDestroy frees the kept ad only
 * when a load has succeeded.
 */
package com.cocos.game.AdModel;

import android.content.Context;
import android.util.Log;

import com.cocos.game.AppActivity;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * Loads one reward video ad and keeps it until onDestroy.
 */
public class RewardVideoAdViewModel {
    private static final String TAG = "JS RewardVideoActivity";
    AppActivity appActivity;
    private MMAdRewardVideo mAdRewardVideo;
    private MMRewardVideoAd mRewardVideoAd;
    public RewardVideoAdViewModel(Context context, String id){
        Log.e(TAG, "init: RewardVideoActivity");
        // The context must be an AppActivity.
        appActivity = (AppActivity) context;
        mAdRewardVideo = new MMAdRewardVideo(appActivity, id);
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdRewardVideo.load(new MMAdConfig(), new MMAdRewardVideo.RewardVideoAdListener() {
                    @Override
                    public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                        Log.e(TAG,"激励视频加载成功啦");
                        mRewardVideoAd = ad;
                    }

                    @Override
                    public void onRewardVideoAdLoadError(MMAdError error) {
                        Log.e(TAG,error.toString()+"激励视频加载报错啦");
                    }
                });
            }
        });
    }
    public void onDestroy(){
        // Reward video ads are freed with destroy, unlike the interstitial's onDestroy.
        if(mRewardVideoAd!=null)mRewardVideoAd.destroy();
    }
}
