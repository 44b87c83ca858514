/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK).
 * Here: logs each analytics event with android.util.Log and keeps the events and their parameters
 * in order, so tests can read them back; nothing is sent anywhere.
 */
package com.obrinex.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Event logger; safe to call from any thread.
 */
public class LoggerApi {

    private static final String TAG = "Analytic";

    private final List<String> events = new ArrayList<>();
    private final List<Map<String, Object>> params = new ArrayList<>();

    LoggerApi() {
    }

    /**
     * Logs an event with no parameters; it is kept with an empty parameter map.
     */
    public void logEvent(String event) {
        record(event, Collections.<String, Object>emptyMap());
    }

    /**
     * Logs an event with parameters; a copy of the parameters is kept (an empty map for null).
     */
    public void logEvent(String event, Map<String, Object> params) {
        Map<String, Object> copy = params == null
                ? Collections.<String, Object>emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(params));
        record(event, copy);
    }

    /**
     * Returns the logged event names, oldest first.
     */
    public synchronized List<String> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    /**
     * Returns the parameters of the logged events, in the order of getEvents().
     */
    public synchronized List<Map<String, Object>> getParams() {
        return Collections.unmodifiableList(new ArrayList<>(params));
    }

    /**
     * Forgets every logged event.
     */
    public synchronized void clear() {
        events.clear();
        params.clear();
    }

    private synchronized void record(String event, Map<String, Object> eventParams) {
        if (event == null) {
            throw new IllegalArgumentException("event must not be null");
        }
        Log.d(TAG, "logEvent: " + event + " " + eventParams);
        events.add(event);
        params.add(eventParams);
    }
}
