/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK): logs events with android.util.Log and
 * keeps them with their parameters for tests; nothing is sent anywhere.
 */
package com.obrinex.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LoggerApi {

    private final List<String> events = new ArrayList<>();
    private final List<Map<String, Object>> params = new ArrayList<>();

    public void logEvent(String event) {
        logEvent(event, Collections.emptyMap());
    }

    public synchronized void logEvent(String event, Map<String, Object> eventParams) {
        Log.d("Analytic", "logEvent: " + event + " " + eventParams);
        events.add(event);
        params.add(eventParams);
    }

    public synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized List<Map<String, Object>> getParams() {
        return new ArrayList<>(params);
    }

    public synchronized void clear() {
        events.clear();
        params.clear();
    }
}
