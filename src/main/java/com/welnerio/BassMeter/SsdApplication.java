/*
 * Application subclass that hands a JSON settings string and a list of integration classes to
 * Framework.init when the class is initialized, then registers activity-lifecycle and component
 * callbacks in onCreate and installs MultiDex in attachBaseContext. Java runs the static block
 * during class initialization, so Framework.init happens before any instance method here,
 * including attachBaseContext and therefore before MultiDex.install.
 */
package com.welnerio.BassMeter;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.obrinex.amplitude.AmplitudeAdapter;
import com.obrinex.bemetrics.BeMetrics;
import com.obrinex.framework.Framework;
import com.obrinex.gdpr.GDPRManager;
import com.obrinex.rxbase.ActivityCallback;
import com.obrinex.rxbase.ComponentCallback;
import com.obrinex.rxbase.Wrapper;

public class SsdApplication extends BassMeterApplication {

    /**
     * Single JSON object string of app settings, covering orientation, platform, privacy and
     * analytics endpoints and per-module entries, which is given to Framework.init exactly as
     * written.
     */
    static String appJson = "{\"orientation\":\"portrait\",\"inner_id\":\"YOUR_INNER_ID\",\"build_name\":\"2.0.0\",\"platform\":\"android\",\"gdpr_support\":\"default\",\"auth_gdpr\":false,\"company_id\":135,\"public_api_key\":\"YOUR_PUBLIC_API_KEY\",\"main_privacy_domain\":\"https://privacy0.vendor.example/api/v3/privacy/\",\"reserve_privacy_domain\":\"https://privacy1.vendor.example/api/v3/privacy/\",\"build_tech_version\":45,\"main_analytics_domain\":\"https://analytics0.vendor.example/receiver/api/v2/events\",\"reserve_analytics_domain\":\"https://analytics1.vendor.example/receiver/api/v2/events\",\"versions\":{\"rxbase\":\"2.6.1\",\"sadmanager\":\"5.4.11\",\"acsconfig\":\"1.2.7\",\"adfactory\":\"2.4.4\",\"crosspromovideo\":\"2.1.6\",\"crosspromofs\":\"3.3.8\",\"crosspromonative\":\"2.3.0\",\"crosspromohtml\":\"1.0.0\",\"standardbannerbase\":\"2.2.6\",\"crosspromobanner\":\"2.1.5\",\"launchscreen\":\"6.0.8\",\"internalfs\":\"1.2.1\",\"analytic-base\":\"3.4.2\",\"amplitude\":\"1.2.2\",\"bemetrics\":\"3.5.1\",\"framework-full\":\"5.7.19\",\"gdpr\":\"3.3.2\",\"sadpurchase-google\":\"3.3.1\"},\"AmplitudeID\":\"YOUR_AMPLITUDE_API_KEY\",\"InnerID\":\"YOUR_INNER_ID\",\"project_type\":\"native\"}";
    /**
     * The three Wrapper subclasses passed to Framework.init along with appJson; assigning the raw
     * Class array to this generic type is an unchecked conversion.
     */
    static Class<? extends Wrapper>[] integrationClass = new Class[]{
            AmplitudeAdapter.class,
            BeMetrics.class,
            GDPRManager.class
    };

    // Sets up the framework with the app config and its integrations before the app starts
    static {
        Framework.init(appJson, integrationClass);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both callbacks are registered after super.onCreate, once per Application instance, so
        // every later activity and configuration event reaches them.
        registerActivityLifecycleCallbacks(new ActivityCallback());
        registerComponentCallbacks(new ComponentCallback());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install needs the base context that super.attachBaseContext has just attached,
        // and running it here lets classes from secondary dex files load before onCreate.
        MultiDex.install(this);
    }
}
