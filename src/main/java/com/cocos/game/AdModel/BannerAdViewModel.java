/*
 * Builds a banner ad slot over the game activity and runs its load, show and hide cycle. The
 * constructor stores the id and activity, then on the UI thread inflates a full-screen container,
 * creates the MMAdBanner with its config, and starts the first load. Load and render callbacks set
 * isLoad and isShow, which ShowBannerAd reads to choose between revealing the banner and loading
 * again. The static bannerAdViewModel points at the most recently constructed instance.
 */
package com.cocos.game.AdModel;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cocos.game.AppActivity;
import com.flyee.slmy.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class BannerAdViewModel {
    private static final String TAG = "JS BannerActivity";
    public static BannerAdViewModel bannerAdViewModel;
    private String bannerId;
    AppActivity appActivity;
    MMAdConfig adConfig;
    /**
     * The context must be an AppActivity or the cast throws ClassCastException; initAd only queues
     * work on the UI thread, so the constructor can return before the view and banner exist.
     */
    public BannerAdViewModel(Context context,String id){
        Log.e(TAG, "init: BannerActivity");
        bannerAdViewModel = this;
        bannerId=id;
        appActivity = (AppActivity) context;
        initAd();
    }
    /**
     * Destroys only the ad returned by the last successful load; the container view stays attached
     * to the activity.
     */
    public void DestroyBanner(){
        if(mBannerAd!=null)mBannerAd.destroy();
    }
    private MMAdBanner mAdBanner;
    private View mBannerContainerLayout = null; //Banner广告容器
    private LinearLayout mRlBannerBottom = null;
    private MMBannerAd mBannerAd;
    /**
     * isLoad is set once an ad object arrives and isShow once it has rendered; every load error,
     * render failure or dismissal clears both, which sends the next ShowBannerAd back to loading.
     */
    private boolean isLoad = false;
    private boolean isShow = false;
    private void initAd() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Banner 创建一个容器，添加到要显示广告的 Activity 中
                LayoutInflater mLayoutInflater = LayoutInflater.from(appActivity);
                mBannerContainerLayout = mLayoutInflater.inflate(R.layout.activity_banner, null);
                FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // The container fills the whole content area at the top, above the game view;
                // later visibility changes touch only the inner banner_view, not this container.
                mLayoutParams.gravity = Gravity.TOP;
                appActivity.addContentView(mBannerContainerLayout, mLayoutParams);
                mRlBannerBottom = mBannerContainerLayout.findViewById(R.id.banner_view);

                mAdBanner = new MMAdBanner(appActivity, bannerId);
                mAdBanner.onCreate();
                adConfig = new MMAdConfig();
                adConfig.supportDeeplink = true;
                // Image and view sizes are both set to 200 by 30, and the SDK renders into
                // mRlBannerBottom, the view that ShowBannerAd and HideBannerAd toggle.
                adConfig.imageWidth = 200;
                adConfig.imageHeight = 30;
                adConfig.viewWidth = 200;
                adConfig.viewHeight = 30;
                adConfig.setBannerContainer(mRlBannerBottom);
                adConfig.setBannerActivity(appActivity);
                // The first load starts here because loadBannerAd reads mAdBanner and adConfig,
                // which exist only after the lines above have run.
                loadBannerAd();
            }
        });
    }
    private void loadBannerAd() {
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                Log.e(TAG,"banner加载成功啦");
                // A null or empty list leaves isLoad false, so the next ShowBannerAd starts
                // another load.
                if (ads == null || ads.size() <= 0) {
                    Log.e(TAG,"但是没有banner的view返回啊");
                    return;
                }
                // Only the first ad in the list is used; any others are ignored.
                mBannerAd = ads.get(0);
                isLoad =true;
                mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
                    @Override
                    public void onAdShow() {
                        Log.e(TAG,"banenr成功显示拉");
                        isShow = true;
                        // The banner is hidden as soon as it renders, so it stays invisible until
                        // the game calls ShowBannerAd.
                        HideBannerAd();
                    }

                    @Override
                    public void onAdClicked() {
                        Log.e(TAG,"banenr点击了");
                    }

                    @Override
                    public void onAdDismissed() {
                        Log.e(TAG,"banenr关闭拉");
                        isLoad = false;
                        isShow = false;

                    }

                    @Override
                    public void onAdRenderFail(int code, String msg) {
                        Log.e(TAG,code+"banenr显示失败啦"+msg);
                        isLoad = false;
                        isShow = false;
                    }
                });
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                Log.e(TAG,error.toString()+"banner加载报错啦");
                isLoad = false;
                isShow = false;
            }
        });
    }
    public void ShowBannerAd(){
        Log.e(TAG,"我要显示banner");
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Three cases: not loaded starts a new load; loaded but not yet rendered only
                // logs; loaded and rendered makes banner_view visible.
                if(isLoad){
                    if(isShow){
                        Log.e(TAG,"准备好了开始显示banner");
                        mRlBannerBottom.setVisibility(View.VISIBLE);
                    }else{
                        Log.e(TAG,"banner没准备好 再等等");
                    }
                }else{
                    Log.e(TAG,"我要加载banner");
                    loadBannerAd();
                }
            }
        });
    }
    public void HideBannerAd(){
        Log.e(TAG,"我要隐藏banner");
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE keeps the banner's layout space; before any ad has loaded, nothing
                // changes.
                if(mBannerAd != null){
                    Log.e(TAG,"有banner的开始隐藏");
                    mRlBannerBottom.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
}
