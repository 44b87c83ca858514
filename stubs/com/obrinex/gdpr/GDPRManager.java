/*
 * Stand-in for the Obrinex vendor SDK (not the real SDK): builds the privacy policy and terms of
 * use URLs from the config's "main_privacy_domain" ("" without one).
 */
package com.obrinex.gdpr;

import android.util.Log;

import com.obrinex.framework.Framework;
import com.obrinex.rxbase.Wrapper;

import org.json.JSONObject;

public class GDPRManager extends Wrapper {

    @Override
    public void onInit(JSONObject config) {
        Log.d("GDPRManager", "onInit: main_privacy_domain="
                + config.optString("main_privacy_domain"));
    }

    public String getPrivacyUrl() {
        return pageUrl("privacy_policy");
    }

    public String getTosUrl() {
        return pageUrl("terms_of_use");
    }

    private static String pageUrl(String page) {
        String domain = Framework.getConfig().optString("main_privacy_domain");
        if (domain.isEmpty()) {
            return "";
        }
        return domain.endsWith("/") ? domain + page : domain + "/" + page;
    }
}
