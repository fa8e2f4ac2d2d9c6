// Stand-in, Xiaomi ad SDK: reward video loader.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo {
    private final String adId;

    public MMAdRewardVideo(Context context, String adId) {
        this.adId = adId;
    }

    /** An empty ad id fails; any other loads one ad. */
    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        // Answers within this call; the real SDK calls back later, after its request.
        if (adId.isEmpty()) listener.onRewardVideoAdLoadError(new MMAdError(-1));
        else listener.onRewardVideoAdLoaded(new MMRewardVideoAd(adId));
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
        void onRewardVideoAdLoadError(MMAdError error);
    }
}
