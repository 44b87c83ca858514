/*
 * Wires the purchase helper and the ad helper to storage and analytics as soon as the repository
 * is built. The init block registers listeners: purchase outcomes write the subscription and trial
 * flags into SharedPref, and ad callbacks log the ad-cross and standard-banner events. Screens
 * then read subscriptionPurchased, which asks SharedPref on every access instead of keeping a
 * copy. The remaining methods forward to the helpers, and setOfferPlace hands the place to both
 * helpers before it presents the offer.
 */
package com.brimetor.ecosystem.data

import android.app.Activity
import android.widget.LinearLayout
import com.brimetor.ecosystem.utils.EVENT_ADS_CROSS
import com.brimetor.ecosystem.utils.EVENT_PRESENT_STANDARD_BANNER
import com.brimetor.shared_ecosystem.data.VALUE_OFFER
import com.brimetor.shared_ecosystem.data.logEvent
import com.obrinex.sadmanager.SadManager

/**
 * Joins billing and ads to the app: purchase results are stored in SharedPref, where the screens
 * read them.
 */
class EcosystemRepository(
    private val sharedPref: SharedPref,
    private val purchaseManager: PurchaseManagerHelper,
    private val sAdManagerHelper: SAdManagerHelper
) {
    val subscriptionPurchased: Boolean
        /**
         * JvmName keeps the JVM getter named subscriptionPurchased, because the default
         * getSubscriptionPurchased would clash with the explicit getSubscriptionPurchased()
         * declared below.
         */
        @JvmName("subscriptionPurchased") get() = sharedPref.getSubscriptionPurchased()

    init {
        purchaseManager.setOnPaymentListener(object : PurchaseManagerHelper.OnSubscriptionListener {
            override fun onSubscriptionPurchased() = sharedPref.setSubscriptionPurchased(true)

            // A not-purchased report writes false, so an earlier stored true is overwritten rather
            // than left in place.
            override fun onSubscriptionNotPurchased() = sharedPref.setSubscriptionPurchased(false)

            override fun isTrialActive(trialActive: Boolean) = sharedPref.setTrialActive(trialActive)
        })
        sAdManagerHelper.setCallback(object : PurchaseManagerCallback {
            override fun logEventAdsCrossCallback() = logEvent(EVENT_ADS_CROSS)

            override fun logEventShowBannerCallback() = logEvent(EVENT_PRESENT_STANDARD_BANNER)
        })
    }

    fun initPurchaseManager(activity: Activity) = purchaseManager.initPurchaseManager(activity)

    fun setProductRequest() = purchaseManager.setProductRequest()

    fun getSubscriptionPurchased(): Boolean = subscriptionPurchased

    fun setViewContainerForBanner(linearLayout: LinearLayout?) =
        sAdManagerHelper.setViewContainerForBanner(linearLayout)

    /**
     * Records where the offer was opened from, for the purchase and offer analytics, and shows it.
     */
    fun setOfferPlace(place: String) {
        // Both helpers get the place before presenting, because the offer's events can be logged
        // at once. The tests see offerShow and offerClose carrying it right after the click.
        purchaseManager.valueOfferPlace = place
        sAdManagerHelper.valueOfferPlace = place
        SadManager.presentFullScreenContent(VALUE_OFFER)
    }
}
