// Stand-in, Xiaomi ad SDK: reward video ad; it logs when it is freed.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.util.Log;

public class MMRewardVideoAd {
    private final String adId;

    MMRewardVideoAd(String adId) {
        this.adId = adId;
    }

    public void destroy() {
        Log.i("MMRewardVideoAd", "destroyed " + adId);
    }
}
