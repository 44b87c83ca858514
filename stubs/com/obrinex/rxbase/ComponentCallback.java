/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK): component callbacks that only log.
 */
package com.obrinex.rxbase;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.Log;

public class ComponentCallback implements ComponentCallbacks {

    private static final String TAG = "ComponentCallback";

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged: " + newConfig);
    }

    @Override
    public void onLowMemory() {
        Log.d(TAG, "onLowMemory");
    }
}
