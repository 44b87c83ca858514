/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK): BeMetrics integration, only logs.
 */
package com.obrinex.bemetrics;

import android.util.Log;

import com.obrinex.rxbase.Wrapper;

import org.json.JSONObject;

public class BeMetrics extends Wrapper {

    @Override
    public void onInit(JSONObject config) {
        Log.d("BeMetrics", "onInit: receiver=" + config.optString("main_analytics_domain"));
    }
}
