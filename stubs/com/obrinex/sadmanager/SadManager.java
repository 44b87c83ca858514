/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK).
 * Here: an ad manager with no ad network behind it. It delivers a plain placeholder banner (a
 * TextView reading "Ad") to its listeners, puts a banner view into a container, and reports
 * full-screen content as shown and at once closed, since it has no ad screen to show.
 */
package com.obrinex.sadmanager;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static ad manager.
 */
public final class SadManager {

    private static final String TAG = "SadManager";
    private static final int BANNER_HEIGHT_DP = 50;
    private static final int BANNER_BACKGROUND = Color.rgb(0x37, 0x47, 0x4F);

    private static final List<SAdManagerListener> listeners = new ArrayList<>();

    private SadManager() {
    }

    /**
     * Adds a listener; null and a listener already added are ignored.
     */
    public static synchronized void addSAdManagerListener(SAdManagerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Test hook: forgets every listener.
     */
    public static synchronized void reset() {
        listeners.clear();
    }

    /**
     * Moves the banner view into the container: removes it from any old parent, clears the
     * container, adds the view and makes the container visible. Call on the main thread.
     *
     * @throws IllegalArgumentException if view or container is null
     */
    public static void presentStandardBannerWithParameters(View view, LinearLayout container,
            Map<String, Object> params) {
        if (view == null || container == null) {
            throw new IllegalArgumentException("view and container must not be null");
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        container.removeAllViews();
        container.addView(view);
        container.setVisibility(View.VISIBLE);
        Log.d(TAG, "presentStandardBannerWithParameters: " + params);
    }

    /**
     * Tells every listener that the content for the placement appears and, since nothing stays
     * on screen, at once that it disappeared. Runs on the caller's thread.
     *
     * @throws IllegalArgumentException if placement is null
     */
    public static void presentFullScreenContent(String placement) {
        if (placement == null) {
            throw new IllegalArgumentException("placement must not be null");
        }
        Log.d(TAG, "presentFullScreenContent: " + placement);
        List<SAdManagerListener> current = listenersCopy();
        for (SAdManagerListener listener : current) {
            listener.fullScreenContentWillAppear(placement);
        }
        for (SAdManagerListener listener : current) {
            listener.fullScreenContentDidDisappear(placement);
        }
    }

    /**
     * Posts to the main looper the creation of a placeholder banner and its delivery to every
     * listener (those registered when the post runs) through standardBannerIsReadyToShow, with
     * params {"placement": "banner"}.
     *
     * @throws IllegalArgumentException if context is null
     */
    public static void loadStandardBanner(final Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliverBanner(createBanner(context));
            }
        });
    }

    private static View createBanner(Context context) {
        TextView banner = new TextView(context);
        banner.setText("Ad");
        banner.setTextColor(Color.WHITE);
        banner.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(BANNER_BACKGROUND);
        int height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                BANNER_HEIGHT_DP, context.getResources().getDisplayMetrics()));
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height));
        return banner;
    }

    private static void deliverBanner(View banner) {
        Map<String, Object> params = new HashMap<>();
        params.put("placement", "banner");
        Map<String, Object> reported = Collections.unmodifiableMap(params);
        List<SAdManagerListener> current = listenersCopy();
        Log.d(TAG, "standardBannerIsReadyToShow: " + current.size() + " listener(s)");
        for (SAdManagerListener listener : current) {
            listener.standardBannerIsReadyToShow(banner, reported);
        }
    }

    private static synchronized List<SAdManagerListener> listenersCopy() {
        return new ArrayList<>(listeners);
    }
}
