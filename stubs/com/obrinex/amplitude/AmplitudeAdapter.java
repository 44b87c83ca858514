/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK): Amplitude integration, only logs.
 */
package com.obrinex.amplitude;

import android.util.Log;

import com.obrinex.rxbase.Wrapper;

import org.json.JSONObject;

public class AmplitudeAdapter extends Wrapper {

    @Override
    public void onInit(JSONObject config) {
        Log.d("AmplitudeAdapter", "onInit: AmplitudeID=" + config.optString("AmplitudeID"));
    }
}
