// Stand-in, Xiaomi ad SDK: the solid bar with the word AD that a shown ad puts on screen.
package com.xiaomi.ad.mediation;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PlaceholderAd {
    public static View show(ViewGroup container, int width, int height) {
        TextView view = new TextView(container.getContext());
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(200, 90, 0));
        view.setGravity(Gravity.CENTER);
        container.addView(view, new ViewGroup.LayoutParams(width, height));
        return view;
    }
}
