// Stand-in, Xiaomi ad SDK: native template ad loader.
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate {
    private final String adId;

    public MMAdTemplate(Context context, String adId) {
        this.adId = adId;
    }

    /** An empty ad id fails; any other loads one ad. */
    public void load(MMAdConfig config, TemplateAdListener listener) {
        // Answers within this call; the real SDK calls back later, after its request.
        if (adId.isEmpty()) listener.onTemplateAdLoadError(new MMAdError(-1));
        else listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(config)));
    }

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);
        void onTemplateAdLoadError(MMAdError error);
    }
}
