// Stand-in, Xiaomi ad SDK: banner loader.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {
    private final String adId;

    public MMAdBanner(Context context, String adId) {
        this.adId = adId;
    }

    public void onCreate() {
    }

    /** An empty ad id fails; any other loads one ad. */
    public void load(MMAdConfig config, BannerAdListener listener) {
        // Answers within this call; the real SDK calls back later, after its request.
        if (adId.isEmpty()) listener.onBannerAdLoadError(new MMAdError(-1));
        else listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);
        void onBannerAdLoadError(MMAdError error);
    }
}
