/*
 * Links AppActivity to the platform account and ad SDKs and to the MobclickAgent analytics. init
 * stores the activity and starts login; a successful login initialises the ad SDK, whose success
 * creates the interstitial, banner and reward models and builds feed ads from JSON the game has
 * sent. The game shows and hides feed ads by id, while EvalString queues script calls back into
 * the game's GameController and runs them on the game thread after a delay. Lifecycle methods
 * forward to the analytics agent or the ad models.
 */
package com.cocos.game;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.cocos.game.AdModel.BannerAdViewModel;
import com.cocos.game.AdModel.FeedAdAdViewModel;
import com.cocos.game.AdModel.FullScreenInterstitialAdViewModel;
import com.cocos.game.AdModel.RewardVideoAdViewModel;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umzid.R;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkController {
    private static final String TAG = "JS SdkController";
    public SdkController() {

    }

    public static SdkController controller;
    AppActivity appActivity;
    LoginActivity loginActivity;
    /**
     * Set only after the ad SDK reports success; until then GameSendFeedJson stores the JSON
     * without building anything.
     */
    boolean isSdkSuccess=false;
    public void init(Context context) {
        Log.e(TAG, "init: 初始化完成啦啦");
        // controller is assigned before initSdk so the login callback can reach this instance
        // through it.
        controller = this;
        appActivity = (AppActivity) context;
        // evalList must exist before any EvalString call, so init has to run first.
        evalList = new ArrayList<String>();
        initSdk();
    }


    public void initSdk(){
        loginActivity = new LoginActivity(appActivity);

    }
    public void LoginSuccess() {
        // Runs only after login returns code 0, with debug on and staging off. On failure the code
        // is logged, no ad models are created and isSdkSuccess stays false.
        MiMoNewSdk.init(appActivity, "YOUR_MIMO_APP_ID", appActivity.getString(R.string.app_name), new MIMOAdSdkConfig.Builder().setDebug(true).setStaging(false).build(), new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                Log.e(TAG,"小米广告初始化成功啦");
                interstitialAd = new FullScreenInterstitialAdViewModel(appActivity, "YOUR_INTERSTITIAL_AD_ID");
                bannerAdViewModel = new BannerAdViewModel(appActivity, "YOUR_BANNER_AD_ID");
                rewardVideoAdView = new RewardVideoAdViewModel(appActivity, "YOUR_REWARD_VIDEO_AD_ID");
                isSdkSuccess=true;
                // Builds feed ads from JSON that arrived before the SDK was ready, so it does not
                // matter whether GameSendFeedJson or SDK setup finishes first.
                CreatorFeed();
            }
            @Override
            public void onFailed(int code) {
                Log.e(TAG,"小米广告初始化失败哦"+code);
            }
        });
    }
    FullScreenInterstitialAdViewModel fullScreenInterstitialAd;
    FullScreenInterstitialAdViewModel interstitialAd;
    BannerAdViewModel bannerAdViewModel;
    RewardVideoAdViewModel rewardVideoAdView;
    String feedJson = "";
    /**
     * Each call replaces the stored JSON; once the SDK is up, the map is rebuilt from it at once.
     */
    public void GameSendFeedJson(String data){
        feedJson = data;
        if(isSdkSuccess) CreatorFeed();
    }
    public void CreatorFeed(){
        // An empty string means no JSON yet. The map stays as it was, which is empty if it was
        // never built.
        if(!"".equals(feedJson)){
            try {
                // The map is replaced before parsing, so a JSONException partway through the array
                // leaves only the entries built up to that point and drops all earlier ones.
                feedAdAdViewMap = new HashMap<>();
                //遍历json 创建实体类
                JSONArray array = new JSONArray(feedJson);
                for (int i=0;i<array.length();i++) {
                    JSONObject creatorFeedJsonObject = array.getJSONObject(i);
                    // Example:
                    // {"Native_Id":"top","Native_Ad_Id":"x","Native_Ad_Height":100,"Native_Ad_pixel_Height":300,"Native_Ad_close_multiple":"1.5","Native_Ad_refresh_time":"30"}
                    // maps "top" to a model built with 100, 300, 1.5f and 30L; the last two are
                    // read as strings and parsed, and a repeated Native_Id keeps only the later
                    // element.
                    feedAdAdViewMap.put(creatorFeedJsonObject.getString("Native_Id"), new FeedAdAdViewModel(
                            appActivity, creatorFeedJsonObject.getString("Native_Ad_Id"),
                            creatorFeedJsonObject.getInt("Native_Ad_Height"),
                            creatorFeedJsonObject.getInt("Native_Ad_pixel_Height"),
                            Float.parseFloat(creatorFeedJsonObject.getString("Native_Ad_close_multiple")),
                            Long.parseLong(creatorFeedJsonObject.getString("Native_Ad_refresh_time"))
                    ));
                }
            }catch (JSONException e) {
                Log.e(TAG, "JSONException e:" + e.toString());
            }
        }
    }
    public void onResume(){
        //统计方式
        MobclickAgent.onResume(appActivity);
    }
    public void onPause(){
        //统计方式
        MobclickAgent.onPause(appActivity);
    }

    public void onStart(){ }
    public void onRestart(){ }

    public void onStop(){ }

    public void onDestroy(){
        // Ad models stay null until the ad SDK succeeds, hence each check.
        if (fullScreenInterstitialAd != null){
            fullScreenInterstitialAd.onDestroy();
        }
        if (interstitialAd != null){
            interstitialAd.onDestroy();
        }
        if(rewardVideoAdView != null)rewardVideoAdView.onDestroy();
    }
    public void onBackPressed(){
        // On API 21 and above the activity finishes after its exit transition; older versions fall
        // back to AppActivity's SuperOnBackPressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appActivity.finishAfterTransition();
        } else {
            appActivity.SuperOnBackPressed();
        }
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data){ }
    public void onConfigurationChanged(Configuration newConfig){ }
    public void onSaveInstanceState(Bundle outState){ }
    public void onNewIntent(Intent intent) { }
    public void onExitGame() {
        MiCommplatform.getInstance().miAppExit(appActivity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // Only result code 10001 ends the process; any other code leaves the game running.
                if (code == 10001) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }
    private List<String> evalList;
    private int refreshIndex;
    public void EvalString(final String funcName, final String feedId){
        if(!"".equals(feedId)){
            // Example: EvalString("onReward","a") queues
            // cc.find("Canvas/GameController").getComponent("GameController").getSdkController().onReward("a"),
            // while an empty feedId queues onReward() with no argument.
            evalList.add(String.format("cc.find(\"Canvas/GameController\").getComponent(\"GameController\").getSdkController().%s(\"%s\")", funcName,feedId ));
        }else{
            evalList.add(String.format("cc.find(\"Canvas/GameController\").getComponent(\"GameController\").getSdkController().%s()", funcName));
        }
        // Each call starts its own Timer that, after 500 ms, posts one evaluation to the game
        // thread of whatever string is then at the head of evalList and removes it, so each call
        // consumes one queued string, though not necessarily its own.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString(evalList.get(0));
                        evalList.remove(0);
                    }
                });
            }
        }, 500);

    }

    HashMap<String, FeedAdAdViewModel> feedAdAdViewMap = new HashMap<>();
    /**
     * Ids that CreatorFeed has not built do nothing.
     */
    public void ShowFeedAd(String feedId){
        Log.e(TAG, "ShowFeedAd: "+feedId);
        if(feedAdAdViewMap.containsKey(feedId)){
            Log.e(TAG, "开始显示: "+feedId);
            feedAdAdViewMap.get(feedId).ShowBannerAd();
        }
    }
    /**
     * As with ShowFeedAd, an id missing from the map is ignored.
     */
    public void HideFeedAd(String feedId){
        Log.e(TAG, "HideFeedAd: "+feedId);
        if(feedAdAdViewMap.containsKey(feedId)){
            Log.e(TAG, "开始隐藏: "+feedId);
            feedAdAdViewMap.get(feedId).HideBannerAd();
        }
    }
}
