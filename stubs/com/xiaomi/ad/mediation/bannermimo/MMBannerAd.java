// Stand-in, Xiaomi ad SDK: banner ad: it shows a placeholder in the config's container.
package com.xiaomi.ad.mediation.bannermimo;

import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.PlaceholderAd;

public class MMBannerAd {
    private final MMAdConfig config;
    private View view;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    /**
     * Only onAdShow fires in this stub, unlike the SDK, which also reports clicks, dismissal and
     * render failure.
     */
    public void show(AdBannerActionListener listener) {
        view = PlaceholderAd.show(config.container, config.viewWidth, config.viewHeight);
        listener.onAdShow();
    }

    public void destroy() {
        config.container.removeView(view);
    }

    public interface AdBannerActionListener {
        void onAdShow();
        void onAdClicked();
        void onAdDismissed();
        void onAdRenderFail(int code, String msg);
    }
}
