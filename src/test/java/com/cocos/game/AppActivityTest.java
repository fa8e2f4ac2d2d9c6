/*
 * Robolectric checks of the whole start-up path: login, banner and feed set-up, feed refresh,
 * script calls, back, exit and lifecycle forwarding. Each test starts from a launched AppActivity
 * with a successful login. MiCommplatform's static codes steer the SDK answers, and results are
 * read from views under android.R.id.content and from ShadowLog. The ad loaders used here answer
 * within the call, so views are ready when each call returns. The exceptions are the Timer refresh
 * and the game-thread scripts, which the tests wait for.
 */
package com.cocos.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cocos.game.AdModel.BannerAdViewModel;
import com.flyee.slmy.mi.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Native_Ad_Height %d over a pixel height of 1000 sizes the strip. The refresh time %s is in
     * seconds, with 0 meaning none. Native_Id %s is the key that ShowFeedAd, HideFeedAd and
     * feedAdAdViewMap use. The ad id 'ad' is non-empty, so its loads succeed.
     */
    static final String FEED = "{'Native_Ad_Id':'ad','Native_Ad_Height':%d,'Native_Ad_pixel_Height':1000,'Native_Ad_close_multiple':'1.5','Native_Ad_refresh_time':'%s','Native_Id':'%s'}";
    ActivityController<AppActivity> launch;
    AppActivity activity;

    @Before
    public void start() {
        // The field is static, so it is reset before each launch; otherwise a failed-login code
        // set by one test would leak into later ones.
        MiCommplatform.loginCode = 0;
        launch = Robolectric.buildActivity(AppActivity.class).setup();
        activity = launch.get();
    }

    static List<String> logs(String tag) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) found.add(item.msg);
        return found;
    }

    /**
     * Child 0 is the game view and one more child comes before the feeds, so the n-th feed built,
     * counting from 0, is child n + 2.
     */
    View feed(int index) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index).findViewById(R.id.feed_view);
    }

    @Test
    public void launchLogsInAndSetsUpTheBannerHidden() {
        assertSame(activity, SdkController.controller.appActivity);
        View banner = activity.findViewById(R.id.banner_view);
        // Expects the banner to hold its loaded ad's view yet stay hidden after launch.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(1, ((ViewGroup) banner).getChildCount());
    }

    @Test
    public void failedLoginSetsUpNoAds() {
        // Each non-zero code builds a fresh activity and expects no banner view at all.
        for (int code : new int[] {-102, -12, -18006, 1}) {
            MiCommplatform.loginCode = code;
            assertNull(Robolectric.buildActivity(AppActivity.class).setup().get().findViewById(R.id.banner_view));
        }
    }

    @Test
    public void bannerShowsHidesReloadsAndIsFreed() {
        View banner = activity.findViewById(R.id.banner_view);
        BannerAdViewModel.bannerAdViewModel.ShowBannerAd();
        assertEquals(View.VISIBLE, banner.getVisibility());
        BannerAdViewModel.bannerAdViewModel.HideBannerAd();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        BannerAdViewModel.bannerAdViewModel.DestroyBanner();
        assertEquals(0, ((ViewGroup) banner).getChildCount());

        // An empty ad id makes every load fail. The test expects one error line at construction
        // and one more from ShowBannerAd, hence two.
        new BannerAdViewModel(activity, "");
        BannerAdViewModel.bannerAdViewModel.ShowBannerAd();
        assertEquals(2, logs("JS BannerActivity").stream().filter(m -> m.endsWith("加载报错啦")).count());
    }

    @Test
    public void feedJsonBuildsEachFeedAdAndShowsHidesIt() {
        SdkController.controller.GameSendFeedJson("[" + String.format(FEED, 300, "0", "a") + "," + String.format(FEED, 100, "0", "b") + "]");
        View a = feed(2), b = feed(3);
        assertEquals(View.INVISIBLE, a.getVisibility());
        // Uses the same integer formula as the strip's sizing: an 800 px screen gives 800 × 300 /
        // 1000 = 240.
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels * 300 / 1000, a.getLayoutParams().height);
        SdkController.controller.ShowFeedAd("b");
        // An unknown id must be ignored without throwing and without touching a.
        SdkController.controller.ShowFeedAd("unknown");
        assertEquals(View.INVISIBLE, a.getVisibility());
        assertEquals(View.VISIBLE, b.getVisibility());
        b.findViewById(R.id.feed_close).performClick();
        assertEquals(View.INVISIBLE, b.getVisibility());
        SdkController.controller.ShowFeedAd("b");
        SdkController.controller.HideFeedAd("b");
        assertEquals(View.INVISIBLE, b.getVisibility());
    }

    @Test
    public void feedJsonBeforeAdSetupIsBuiltAfterItAndABadElementEndsTheBuild() {
        MiCommplatform.loginCode = -102;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The second element lacks the size fields. Building stops there, so c, which comes after
        // it, is never built.
        SdkController.controller.GameSendFeedJson("[" + String.format(FEED, 300, "0", "a") + ",{'Native_Id':'b'}," + String.format(FEED, 300, "0", "c") + "]");
        SdkController.controller.ShowFeedAd("a");
        // Login failed, so the JSON is kept but no feed is built and ShowFeedAd has nothing to
        // show.
        assertTrue(SdkController.controller.feedAdAdViewMap.isEmpty());
        SdkController.controller.LoginSuccess();
        assertEquals("[a]", SdkController.controller.feedAdAdViewMap.keySet().toString());
    }

    @Test
    public void feedAdRefreshesWithANewAd() throws Exception {
        SdkController.controller.GameSendFeedJson("[" + String.format(FEED, 300, "1", "a") + "]");
        ViewGroup ad = feed(2).findViewById(R.id.feed_ad_container);
        View first = ad.getChildAt(0);
        // Refresh is 1 s and the Timer first fires after 1000 ms. The 1300 ms wait leaves time for
        // its post to the main looper, which idle() then runs.
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ad.getChildCount());
        // Same child count but a new view: the old ad was destroyed before the new one was added.
        assertNotSame(first, ad.getChildAt(0));
    }

    @Test
    public void evalStringRunsTheScriptCallsInOrder() throws Exception {
        SdkController.controller.EvalString("showFeed", "a");
        SdkController.controller.EvalString("onReward", "");
        List<String> scripts = logs("CocosJavascriptJavaBridge");
        // Scripts run on a separate game thread, so this polls up to 30 × 100 ms = 3 s for both.
        for (int i = 0; i < 30 && scripts.size() < 2; i++, scripts = logs("CocosJavascriptJavaBridge")) Thread.sleep(100);
        // Expects call order kept and a string argument quoted; an empty argument gives a call
        // with no arguments.
        assertTrue(scripts.get(0).endsWith(".showFeed(\"a\")"));
        assertTrue(scripts.get(1).endsWith(".onReward()"));
    }

    @Test
    public void backFinishesTheActivity() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitEndsTheProcessOnlyFor10001() {
        MiCommplatform.exitCode = 10002;
        // The non-confirming code is tried first, since once wasKilled is true it stays true.
        SdkController.controller.onExitGame();
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        MiCommplatform.exitCode = 10001;
        SdkController.controller.onExitGame();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void lifecycleRunsThroughAndDestroyFreesTheInterstitialAndRewardVideo() {
        // Walks every forwarded callback once. Destroy must free each ad once, seen as one log
        // line per ad type.
        launch.pause().stop().restart().start().resume().configurationChange().saveInstanceState(new Bundle()).newIntent(new Intent()).pause().stop().destroy();
        assertEquals(1, logs("MMFullScreenInterstitialAd").size());
        assertEquals(1, logs("MMRewardVideoAd").size());
    }
}
