/*
 * Bridges one shared GDPRManager to Unity: calls from Unity run directly on the manager, and the
 * manager's policy callbacks return as event messages. When the class loads, a listener is
 * registered that turns each callback into an event name plus a string and hands it to
 * sendToUnity. Nothing is delivered until setDelegateHandler has stored a receiver and created the
 * Handler that events are posted through.
 */
package com.obrinex.unitygdpr;

import android.os.Handler;

import com.obrinex.gdpr.GDPRManager;
import com.obrinex.gdpr.PolicyListener;
import com.obrinex.utils.Logger;

public class UnityGDPR {


    /**
     * Each constant's name() is sent as the message type, so renaming a constant changes what the
     * Unity side receives.
     */
    public enum NativeEventName {
        policyAccepted,
        policyError,
        policyRevoked,
        policyShown,
        policyReady;
    }

    static final String TYPE = "type";
    static final String TAG = "eco-unity-gdpr";

    private static JavaMessageHandler javaMessageHandler;
    private static Handler unityMainThreadHandler;
    private static GDPRManager gdprManager = new GDPRManager();

    /**
     * Runs once when the class loads, so the listener is registered exactly once however often
     * setDelegateHandler is called.
     */
    static
    {
        gdprManager.addPolicyListener(new PolicyListener() {

            @Override
            public void onPolicyAccepted(String policyName) {
                Logger.d(TAG,"onPolicyAccepted");
                sendToUnity(NativeEventName.policyAccepted.name(), policyName);
            }

            @Override
            public void onPolicyError(String errorMessage) {
                Logger.d(TAG,"onPolicyError");
                sendToUnity(NativeEventName.policyError.name(), errorMessage);
            }

            @Override
            public void onPolicyRevoked(String policyName) {
                Logger.d(TAG,"onPolicyRevoked");
                sendToUnity(NativeEventName.policyRevoked.name(), policyName);
            }

            @Override
            public void onPolicyShown() {
                Logger.d(TAG,"onPolicyShown");
                // Events with no payload send an empty string rather than null.
                sendToUnity(NativeEventName.policyShown.name(), "");
            }

            @Override
            public void onPolicyReady()
            {
                Logger.d(TAG,"onPolicyReady");
                sendToUnity(NativeEventName.policyReady.name(), "");
            }
        });
    }

    public static void setDelegateHandler(JavaMessageHandler handler) {

        javaMessageHandler = handler;
        // The Handler is created only on the first call and is bound to the Looper of the thread
        // making that call; later calls from other threads keep that first thread.
        if (unityMainThreadHandler == null) {
            unityMainThreadHandler = new Handler();
        }
    }

    /**
     * These methods call the shared manager on the caller's thread without posting.
     */
    public static void showPolicyContent()
    {
        gdprManager.showPolicyContent();
    }

    public static void showRegisterPolicyContent()
    {
        gdprManager.showRegisterPolicyContent();
    }

    public static String getRegisterText()
    {
        return gdprManager.getRegisterText();
    }

    public static String getPrivacyUrl()
    {
        return gdprManager.getPrivacyUrl();
    }

    public static String getEulaUrl()
    {
        return gdprManager.getEulaUrl();
    }

    public static String getTosUrl()
    {
        return gdprManager.getTosUrl();
    }

    public static boolean isPolicyReady()
    {
        return gdprManager.isPolicyReady();
    }

    public static boolean isBasePolicyRequired()
    {
        return gdprManager.isBasePolicyRequired();
    }

    public static boolean isRegisterPolicyRequired()
    {
        return gdprManager.isRegisterPolicyRequired();
    }

    public static boolean isBasePolicyAccepted()
    {
        return gdprManager.isBasePolicyAccepted();
    }

    public static boolean isRegisterPolicyAccepted()
    {
        return gdprManager.isRegisterPolicyAccepted();
    }

    public static void acceptBasePolicy()
    {
        gdprManager.acceptBasePolicy();
    }

    public static void acceptRegisterPolicy()
    {
        gdprManager.acceptRegisterPolicy();
    }

    public static String getBaseText()
    {
        return gdprManager.getBaseText();
    }

    protected static void sendToUnity(final String type, final String message) {

        runOnUnityThread(() ->
        {
            // Read inside the posted task, so an event queued before the receiver was replaced
            // goes to the new one; the local keeps the check and call on one value.
            JavaMessageHandler handler = javaMessageHandler;
            if (handler != null) {
                handler.onMessage(type, message);
            }
        });
    }

    public static void runOnUnityThread(Runnable runnable) {
        // Before setDelegateHandler runs, or for a null runnable, the task is skipped, not queued
        // for later.
        Handler handler = unityMainThreadHandler;
        if (handler != null && runnable != null) {
            handler.post(runnable);
        }
    }
}
