// Stand-in, Xiaomi ad SDK: native template ad: it renders a placeholder that fills the config's container.
package com.xiaomi.ad.mediation.template;

import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.PlaceholderAd;

public class MMTemplateAd {
    private final MMAdConfig config;
    private View view;

    MMTemplateAd(MMAdConfig config) {
        this.config = config;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        view = PlaceholderAd.show(config.container, -1, -1);
        listener.onAdShow();
    }

    public void destroy() {
        config.container.removeView(view);
    }

    public interface TemplateAdInteractionListener {
        void onAdShow();
        void onAdDismissed();
        void onAdRenderFailed(int code, String msg);
    }
}
