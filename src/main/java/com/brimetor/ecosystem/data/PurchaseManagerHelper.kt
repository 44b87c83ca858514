/*
 * Wraps the PurchaseManager library for subscriptions: it registers three subscription product
 * ids, attaches one observer and starts a restore, then turns the library's callbacks into
 * OnSubscriptionListener calls and analytics events. initPurchaseManager must run first, since
 * until then purchaseManager is null and the add, remove, restore and setProductRequest methods do
 * nothing. A single purchase result goes through purchaseStatusReady, which logs analytics and
 * reports only a successful purchase. Status and restore lists go through purchaseStatusListReady,
 * which reports trial flags and purchased or not purchased. valueOfferPlace, set by callers, picks
 * the analytics source sent with each purchase event.
 */
package com.brimetor.ecosystem.data

import android.app.Activity
import android.util.Log
import com.obrinex.sadpurchase.PurchaseManager
import com.obrinex.sadpurchase.PurchaseManagerObserver
import com.obrinex.sadpurchase.structs.ProductRequest
import com.obrinex.sadpurchase.structs.PurchaseProduct
import com.obrinex.sadpurchase.structs.PurchaseStatus
import com.brimetor.shared_ecosystem.data.logEvent

class PurchaseManagerHelper {

    private var listener: OnSubscriptionListener? = null
    private var purchaseManager: PurchaseManager? = null
    /**
     * With the default "start_offer", events are tagged source start_offer; any other value tags
     * them source offer and sends this value as offer_place.
     */
    var valueOfferPlace = "start_offer"

    fun setOnPaymentListener(listener: OnSubscriptionListener?) {
        this.listener = listener
    }

    interface OnSubscriptionListener {
        fun onSubscriptionPurchased()
        fun onSubscriptionNotPurchased()
        fun isTrialActive(trialActive: Boolean)
    }

    /**
     * The observer is removed before it is added, so a repeated call drops the earlier
     * registration of the same observer object before registering it again. restore then asks the
     * library for existing purchases, which arrive in restoreDidComplete.
     */
    fun initPurchaseManager(activity: Activity) {
        Log.d("TAG", "initPurchaseManager")
        purchaseManager = PurchaseManager.getInstance(activity)
        purchaseManager?.setProductRequest(productRequest)
        removeObserver()
        addObserver()
        restorePurchaseManager()
    }

    fun addObserver() {
        purchaseManager?.addObserver(purchaseManagerObserver)
    }

    fun restorePurchaseManager() {
        purchaseManager?.restore()
    }

    fun removeObserver() {
        purchaseManager?.removeObserver(purchaseManagerObserver)
    }

    /**
     * Acts only on purchase completions, status updates and restores; product updates are only
     * logged, and a null status or list is ignored.
     */
    private val purchaseManagerObserver: PurchaseManagerObserver =
        object : PurchaseManagerObserver {
            override fun updatePurchaseProduct(products: List<PurchaseProduct>) {
                Log.d("TAG", "updatePurchaseProduct")
            }

            override fun purchaseDidComplete(purchaseStatus: PurchaseStatus?) {
                Log.d("TAG", "purchaseStatus.getState()" + purchaseStatus?.state)
                if (purchaseStatus != null) purchaseStatusReady(purchaseStatus)
            }

            override fun updateStatusDidComplete(list: List<PurchaseStatus>?) {
                Log.d("TAG", "updateStatusDidComplete")
                if (list != null) purchaseStatusListReady(list)
            }

            override fun restoreDidComplete(list: List<PurchaseStatus>?) {
                Log.d("TAG", "list size" + list?.size)
                if (list != null) purchaseStatusListReady(list)
            }

        }

    /**
     * Analytics are logged for every status, but the listener hears only about PURCHASED; a failed
     * or cancelled purchase produces no listener call here.
     */
    private fun purchaseStatusReady(purchaseStatus: PurchaseStatus) {
        handleAnalyticsEvent(purchaseStatus)
        if (purchaseStatus.state == PurchaseStatus.State.PURCHASED) {
            listener?.onSubscriptionPurchased()
        }
    }

    // Reports the trial flag of each status up to the first one without a trial,
    // then reports purchased on the first purchased status.
    private fun purchaseStatusListReady(list: List<PurchaseStatus>) {
        // An empty list reports not purchased once, and both loops then run zero times because
        // 0..-1 is an empty range.
        if (list.isEmpty()) listener?.onSubscriptionNotPurchased()
        for (i in 0..list.size - 1) {
            val trialActive: Boolean = list[i].isTrialPeriod
            listener?.isTrialActive(trialActive)
            if(!trialActive) break
        }
        for (i in 0..list.size - 1) {
            if (list[i].state == PurchaseStatus.State.PURCHASED) {
                listener?.onSubscriptionPurchased()
                return
            }
            // Runs once for each non-purchased status before the first purchased one. For a
            // non-purchased status followed by a purchased one, not purchased fires once and then
            // purchased fires. With no purchased status, it fires once per entry.
            listener?.onSubscriptionNotPurchased()
        }
    }

    /**
     * The event defaults to the error name. A non-purchased status whose errorId is 1 is logged as
     * a cancel. Any exception while reading the error keeps the error name. The generic "IAP.buy"
     * event is logged alongside the specific one every time.
     */
    private fun handleAnalyticsEvent(purchaseStatus: PurchaseStatus) {
        var event: String = "IAP.buy.error"
        if (purchaseStatus.state == PurchaseStatus.State.PURCHASED) {
            event = "IAP.buy.success"
        } else {
            try {
                if (purchaseStatus.error.errorId == 1) {
                    event = "IAP.buy.cancel"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        Log.d("TAG", "event = $event")
        if (valueOfferPlace == "start_offer") {
            logEvent("IAP.buy", "source", "start_offer")
            logEvent(event, "source", "start_offer")
        } else {
            logEvent("IAP.buy", "source", "offer", "offer_place", valueOfferPlace)
            logEvent(event, "source", "offer", "offer_place", valueOfferPlace)
        }
    }

    /**
     * Each request passes the same id twice, with the subscription type "subs".
     */
    private val productRequest = listOf(
        ProductRequest(PURCHASE_OFFER_1MSOT, PURCHASE_OFFER_1MSOT, PURCHASE_TYPE_SUBSCRIPTION),
        ProductRequest(PURCHASE_OFFER_1MONTHSO, PURCHASE_OFFER_1MONTHSO, PURCHASE_TYPE_SUBSCRIPTION),
        ProductRequest(PURCHASE_OFFER_1MONTH, PURCHASE_OFFER_1MONTH, PURCHASE_TYPE_SUBSCRIPTION),
    )
    /**
     * Sends the same list that initPurchaseManager sends; before that call it does nothing.
     */
    fun setProductRequest() {
        purchaseManager?.setProductRequest(productRequest)
    }

    companion object {
        private const val PURCHASE_OFFER_1MSOT = "1msot"
        private const val PURCHASE_OFFER_1MONTHSO = "1monthso"
        private const val PURCHASE_OFFER_1MONTH = "1month"

        private const val PURCHASE_TYPE_SUBSCRIPTION = "subs"
    }
}
