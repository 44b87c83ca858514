/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK).
 * Here: the BeMetrics analytics integration; it only notes its receiver address from the config
 * and logs it.
 */
package com.obrinex.bemetrics;

import android.util.Log;

import com.obrinex.rxbase.Wrapper;

import org.json.JSONObject;

/**
 * Analytics integration created by Framework.init.
 */
public class BeMetrics extends Wrapper {

    private static final String TAG = "BeMetrics";

    private String receiver = "";

    public BeMetrics() {
    }

    @Override
    public void onInit(JSONObject config) {
        receiver = config.optString("main_analytics_domain", "");
        Log.d(TAG, "onInit: receiver=" + receiver);
    }
}
