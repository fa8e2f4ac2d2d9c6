/*
 * Puts one native template ad in a bottom strip over the game and keeps it refreshed. The
 * constructor posts all view work to the UI thread: it adds a full-screen layout, sizes the strip,
 * wires the close button, creates the loader and config, and calls loadFeedAd. loadFeedAd frees
 * any earlier ad, shows the first one returned and keeps two flags: isLoad while an ad is held,
 * and isShow once it has shown. Dismissal, render failure and load error clear both flags.
 * ShowBannerAd and HideBannerAd only switch the strip's visibility or start a load, and the
 * optional Timer reloads only while isLoad is true.
 */
package com.cocos.game.AdModel;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cocos.game.AppActivity;
import com.flyee.slmy.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One feed ad at the bottom, height / pixelHeight of the screen tall; refreshed every refreshTime
 * seconds (0: never).
 */
public class FeedAdAdViewModel {
    private static final String TAG = "JS FeedActivity";
    private static final int CLOSE_BASE_DP = 24;
    private String feedId;
    AppActivity appActivity;
    MMAdConfig adConfig;
    public FeedAdAdViewModel(Context context, String id, final int height, final int pixelHeight, final float closeMultiple, long refreshTime){
        Log.e(TAG, "init: FeedActivity");
        feedId = id;
        // The context must be an AppActivity.
        appActivity = (AppActivity) context;
        // The field initializers below (mFeedContainer, isLoad, isShow) run before this
        // constructor body despite their position, so they never reset what this runnable assigns.
        // ShowBannerAd and HideBannerAd also go through runOnUiThread, so they run after this, and
        // mFeedContainer is set by then.
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View layout = LayoutInflater.from(appActivity).inflate(R.layout.activity_feed, null);
                appActivity.addContentView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                mFeedContainer = layout.findViewById(R.id.feed_view);
                int screenHeight = appActivity.getResources().getDisplayMetrics().heightPixels;
                // The strip's height scales height/pixelHeight to this screen, multiplying before
                // the integer division: a 1920 px screen with 300 of 1000 gives 576000 / 1000 =
                // 576 px. pixelHeight must not be 0.
                mFeedContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, screenHeight * height / pixelHeight, Gravity.BOTTOM));
                View close = layout.findViewById(R.id.feed_close);
                // Side in pixels = 24 dp × density × closeMultiple, truncated: at density 3 and
                // closeMultiple 1.5 that is 108 px.
                int closeSize = (int) (CLOSE_BASE_DP * appActivity.getResources().getDisplayMetrics().density * closeMultiple);
                close.setLayoutParams(new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.END));
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HideBannerAd();
                    }
                });
                mAdTemplate = new MMAdTemplate(appActivity, feedId);
                adConfig = new MMAdConfig();
                adConfig.setTemplateContainer(layout.findViewById(R.id.feed_ad_container));
                loadFeedAd();
            }
        });
        // Timer(true) runs on a daemon thread. The first reload comes after refreshTime seconds
        // and then repeats every refreshTime seconds (30 gives 30000 ms). A value of 0 or less
        // starts no timer.
        if (refreshTime > 0) {
            new Timer(true).schedule(new TimerTask() {
                @Override
                public void run() {
                    appActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The tick hops to the UI thread, where the flags are written. The
                            // isLoad test skips ticks before the first load and after any failure,
                            // which also keeps mAdTemplate from being used before the
                            // constructor's runnable creates it.
                            if (isLoad) loadFeedAd();
                        }
                    });
                }
            }, refreshTime * 1000, refreshTime * 1000);
        }
    }
    private MMAdTemplate mAdTemplate;
    private View mFeedContainer = null;
    private MMTemplateAd mTemplateAd;
    private boolean isLoad = false;
    private boolean isShow = false;
    private void loadFeedAd() {
        mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
                Log.e(TAG,"信息流加载成功啦");
                // An empty or null list leaves the flags and the current ad as they were.
                if (ads == null || ads.size() <= 0) return;
                // A refresh frees the old ad before the new one takes its place.
                if (mTemplateAd != null) mTemplateAd.destroy();
                mTemplateAd = ads.get(0);
                isLoad = true;
                mTemplateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Hides only at its first show; a refreshed ad leaves the container as it is.
                        if (!isShow) {
                            // isShow then stays true through refreshes, so a later ShowBannerAd
                            // can reveal the strip at once.
                            isShow = true;
                            HideBannerAd();
                        }
                    }

                    @Override
                    public void onAdDismissed() {
                        // Clearing both flags makes the next ShowBannerAd load again and pauses
                        // timer reloads until then.
                        isLoad = false;
                        isShow = false;
                    }

                    @Override
                    public void onAdRenderFailed(int code, String msg) {
                        Log.e(TAG,code+"信息流显示失败啦"+msg);
                        isLoad = false;
                        isShow = false;
                    }
                });
            }

            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                Log.e(TAG,error.toString()+"信息流加载报错啦");
                isLoad = false;
                isShow = false;
            }
        });
    }
    /**
     * Loads when not loaded, waits when loaded but not yet shown, else reveals the container.
     */
    public void ShowBannerAd(){
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A show that starts a load does not reveal the strip: the new ad's first onAdShow
                // hides it, so a second ShowBannerAd is needed.
                if(isLoad){
                    if(isShow) mFeedContainer.setVisibility(View.VISIBLE);
                }else{
                    loadFeedAd();
                }
            }
        });
    }
    public void HideBannerAd(){
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE keeps the strip's space. The flags are untouched, so refreshes go on
                // while the strip is hidden.
                mFeedContainer.setVisibility(View.INVISIBLE);
            }
        });
    }
}
