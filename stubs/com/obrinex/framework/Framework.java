/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK): keeps the app config and creates the
 * integrations, handing each the config.
 */
package com.obrinex.framework;

import android.util.Log;

import com.obrinex.rxbase.Wrapper;

import org.json.JSONException;
import org.json.JSONObject;

public class Framework {

    private static JSONObject config;

    public static void init(String json, Class<? extends Wrapper>[] classes) {
        try {
            config = new JSONObject(json);
            for (Class<? extends Wrapper> type : classes) {
                type.getDeclaredConstructor().newInstance().onInit(config);
            }
        } catch (JSONException | ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        Log.d("Framework", "init: " + classes.length + " integration(s)");
    }

    public static JSONObject getConfig() {
        return config;
    }
}
