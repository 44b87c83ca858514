/*
 * Keeps the subscription-purchased and trial-active flags in SharedPreferences, where both default
 * to false. It notifies a PurchasedCallback when either key changes. The setters use apply(),
 * which updates the in-memory value at once and writes to disk asynchronously. Only one change
 * listener is held at a time, so registering again replaces the previous one.
 */
package com.brimetor.ecosystem.data

import android.content.SharedPreferences
import android.util.Log

class SharedPref(private val sharedPreferences: SharedPreferences) {

    /**
     * Kept in a field so the same instance can be unregistered later and stays referenced while it
     * is registered.
     */
    private var sharedPreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener? =
        null

    fun getSubscriptionPurchased(): Boolean = sharedPreferences.getBoolean(SUBSCRIPTION_PURCHASED, false)

    fun setSubscriptionPurchased(purchased: Boolean) {
        sharedPreferences.edit().putBoolean(SUBSCRIPTION_PURCHASED, purchased).apply()
    }

    fun registerPurchaseListener(callback: PurchasedCallback) {
        Log.d("TAG", "REGISTER")
        // Unregistering first stops the previous callback before the new one is attached.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(
            sharedPreferenceChangeListener
        )
        sharedPreferenceChangeListener =
            SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences: SharedPreferences, s: String? ->
                Log.d("TAG", "s = $s")
                // A null key matches neither branch, so it triggers no callback.
                if (s == SUBSCRIPTION_PURCHASED) {
                    val purchased = sharedPreferences.getBoolean(SUBSCRIPTION_PURCHASED, false)
                    callback.subscriptionPurchased(purchased)
                }
                if (s == KEY_TRIAL_ACTIVE){
                    Log.d("TAG1234", "isTrialActive() " + isTrialActive())
                    // Reads the stored value back instead of using a value from the listener
                    // arguments.
                    callback.isTrialActive(isTrialActive())
                }
            }
        sharedPreferences.registerOnSharedPreferenceChangeListener(
            sharedPreferenceChangeListener
        )
    }

    /**
     * After this call, no callback is notified until registerPurchaseListener is called again.
     */
    fun unregisterPurchaseListener() {
        Log.d("TAG", "UN REGISTER")
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }

    fun isTrialActive(): Boolean = sharedPreferences.getBoolean(KEY_TRIAL_ACTIVE, false)

    fun setTrialActive(trialActive: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_TRIAL_ACTIVE, trialActive).apply()
    }

    companion object {
        private const val SUBSCRIPTION_PURCHASED = "KEY_SUBSCRIPTION_PURCHASED"
        private const val KEY_TRIAL_ACTIVE = "KEY_TRIAL_ACTIVE"
    }
}
