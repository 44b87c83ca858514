/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK).
 * Here: builds the privacy policy and terms of use addresses from the "main_privacy_domain" of
 * the config kept by Framework.
 */
package com.obrinex.gdpr;

import android.util.Log;

import com.obrinex.framework.Framework;
import com.obrinex.rxbase.Wrapper;

import org.json.JSONObject;

/**
 * GDPR integration; also created directly by the app to read the two addresses.
 */
public class GDPRManager extends Wrapper {

    private static final String TAG = "GDPRManager";
    private static final String DOMAIN_KEY = "main_privacy_domain";

    public GDPRManager() {
    }

    @Override
    public void onInit(JSONObject config) {
        Log.d(TAG, "onInit: " + DOMAIN_KEY + "=" + domainOf(config));
    }

    /**
     * Returns the domain followed by "privacy_policy", or "" when there is no config or no domain.
     */
    public String getPrivacyUrl() {
        return pageUrl("privacy_policy");
    }

    /**
     * Returns the domain followed by "terms_of_use", or "" when there is no config or no domain.
     */
    public String getTosUrl() {
        return pageUrl("terms_of_use");
    }

    private static String pageUrl(String page) {
        String domain = domainOf(Framework.getConfig());
        if (domain.isEmpty()) {
            return "";
        }
        return domain.endsWith("/") ? domain + page : domain + "/" + page;
    }

    private static String domainOf(JSONObject config) {
        if (config == null) {
            return "";
        }
        Object value = config.opt(DOMAIN_KEY);
        return value instanceof String ? ((String) value).trim() : "";
    }
}
