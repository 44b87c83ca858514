/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK).
 * Here: parses and keeps the app config, creates each integration class it is given and hands it
 * the config; GDPRManager reads the config back through getConfig.
 */
package com.obrinex.framework;

import android.util.Log;

import com.obrinex.rxbase.Wrapper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app config and the integrations created from it.
 */
public final class Framework {

    private static final String TAG = "Framework";

    private static JSONObject config;
    private static final List<Wrapper> integrations = new ArrayList<>();

    private Framework() {
    }

    /**
     * Parses the config, then creates each integration with its no-arg constructor and calls its
     * onInit with the config. A later call replaces the config and the integrations.
     *
     * @throws IllegalArgumentException if json is null or not a JSON object
     * @throws IllegalStateException if an integration class cannot be created
     */
    public static synchronized void init(String json, Class<? extends Wrapper>[] classes) {
        if (json == null) {
            throw new IllegalArgumentException("Framework config must not be null");
        }
        JSONObject parsed;
        try {
            parsed = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Framework config is not a JSON object", e);
        }
        List<Wrapper> created = new ArrayList<>();
        if (classes != null) {
            for (Class<? extends Wrapper> type : classes) {
                if (type == null) {
                    continue;
                }
                Wrapper integration;
                try {
                    integration = type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create integration " + type.getName(), e);
                }
                created.add(integration);
            }
        }
        config = parsed;
        integrations.clear();
        integrations.addAll(created);
        for (Wrapper integration : created) {
            integration.onInit(parsed);
        }
        Log.d(TAG, "init: " + integrations.size() + " integration(s)");
    }

    /**
     * Returns the config kept by the last init, or null before init.
     */
    public static synchronized JSONObject getConfig() {
        return config;
    }
}
