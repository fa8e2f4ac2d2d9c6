// Stand-in, Xiaomi ad SDK: full-screen interstitial ad; it logs when it is freed.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.util.Log;

public class MMFullScreenInterstitialAd {
    private final String adId;

    MMFullScreenInterstitialAd(String adId) {
        this.adId = adId;
    }

    public void onDestroy() {
        Log.i("MMFullScreenInterstitialAd", "destroyed " + adId);
    }
}
