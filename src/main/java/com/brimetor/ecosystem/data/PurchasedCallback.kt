/*
 * Receives the purchase result and the trial state, each as a boolean.
 */
package com.brimetor.ecosystem.data

interface PurchasedCallback {
    fun subscriptionPurchased(purchased: Boolean)
    fun isTrialActive(trialActive: Boolean)
}
