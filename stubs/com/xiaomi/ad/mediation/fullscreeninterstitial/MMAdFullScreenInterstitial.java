// Stand-in, Xiaomi ad SDK: full-screen interstitial loader.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdFullScreenInterstitial {
    private final String adId;

    public MMAdFullScreenInterstitial(Context context, String adId) {
        this.adId = adId;
    }

    /** An empty ad id fails; any other loads one ad. */
    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        // Answers within this call; the real SDK calls back later, after its request.
        if (adId.isEmpty()) listener.onFullScreenInterstitialAdLoadError(new MMAdError(-1));
        else listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd(adId));
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }
}
