/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK).
 * Here: the Amplitude analytics integration; it only notes its API key from the config and logs it.
 */
package com.obrinex.amplitude;

import android.util.Log;

import com.obrinex.rxbase.Wrapper;

import org.json.JSONObject;

/**
 * Analytics integration created by Framework.init.
 */
public class AmplitudeAdapter extends Wrapper {

    private static final String TAG = "AmplitudeAdapter";

    private String apiKey = "";

    public AmplitudeAdapter() {
    }

    @Override
    public void onInit(JSONObject config) {
        apiKey = config.optString("AmplitudeID", "");
        Log.d(TAG, "onInit: AmplitudeID=" + apiKey);
    }
}
