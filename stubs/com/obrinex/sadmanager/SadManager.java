/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK): no ad network; delivers a TextView "Ad"
 * banner and reports full-screen content as shown and at once closed.
 */
package com.obrinex.sadmanager;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SadManager {

    private static final String TAG = "SadManager";

    private static final List<SAdManagerListener> listeners = new ArrayList<>();

    public static void addSAdManagerListener(SAdManagerListener listener) {
        listeners.add(listener);
    }

    public static void reset() {
        listeners.clear();
    }

    public static void presentStandardBannerWithParameters(View view, LinearLayout container,
            Map<String, Object> params) {
        // Every listener gets the same view, so it may still sit in another container.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        container.addView(view);
        Log.d(TAG, "presentStandardBannerWithParameters: " + params);
    }

    public static void presentFullScreenContent(String placement) {
        Log.d(TAG, "presentFullScreenContent: " + placement);
        List<SAdManagerListener> current = new ArrayList<>(listeners);
        for (SAdManagerListener listener : current) {
            listener.fullScreenContentWillAppear(placement);
        }
        for (SAdManagerListener listener : current) {
            listener.fullScreenContentDidDisappear(placement);
        }
    }

    public static void loadStandardBanner(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView banner = new TextView(context);
            banner.setText("Ad");
            banner.setTextColor(Color.WHITE);
            banner.setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F));
            banner.setGravity(Gravity.CENTER);
            banner.setPadding(0, 32, 0, 32);
            Log.d(TAG, "standardBannerIsReadyToShow: " + listeners.size() + " listener(s)");
            for (SAdManagerListener listener : new ArrayList<>(listeners)) {
                listener.standardBannerIsReadyToShow(banner,
                        Collections.singletonMap("placement", "banner"));
            }
        });
    }
}
