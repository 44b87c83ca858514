/*
 * Connects the SadManager ad library to the app: on construction it schedules a delayed banner
 * callback and registers one SAdManagerListener. Most listener methods only log. Full-screen
 * appearance and disappearance produce offer analytics and, for "start_offer", AdsCallback
 * notifications. Rewarded and full-screen content log ads_show and ads_close. A ready banner is
 * placed into the container given to setViewContainerForBanner. The callbacks and the container
 * are optional and are null-checked where used, so events that arrive before they are set are
 * dropped. valueOfferPlace is attached to analytics for the "offer" type.
 */
package com.brimetor.ecosystem.data

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.obrinex.sadmanager.SAdManagerListener
import com.obrinex.sadmanager.SadManager
import com.brimetor.shared_ecosystem.data.logEvent

class SAdManagerHelper {

    private var viewContainer: LinearLayout? = null
    private var sAdManagerListener: SAdManagerListener? = null
    private var adsCallback: AdsCallback? = null
    private var callback: PurchaseManagerCallback? = null
    /**
     * Must stay declared above init. Kotlin initializes properties in textual order, and init
     * calls callShowBanner, which reads handler. Because it uses the main looper, the delayed
     * runnable runs on the main thread.
     */
    private var handler = Handler(Looper.getMainLooper())
    var valueOfferPlace = "start_offer"

    init {
        initSAdManagerListener()
    }

    fun setCallback(callback: PurchaseManagerCallback){
        this.callback = callback
    }

    /**
     * Each helper instance adds its own new listener object to SadManager.
     */
    private fun initSAdManagerListener() {
        Log.d("ECOSYSTEM", "initSAdManagerListener()")
        callShowBanner()
        sAdManagerListener = object : SAdManagerListener {
            override fun contentIsReady(list: List<Map<String, Map<String, Any>>>) {
                Log.d("ECOSYSTEM", "contentIsReady")
            }

            override fun contentViewIsFailedToShow(
                s: String,
                e: RuntimeException,
            ) {
                Log.d("ECOSYSTEM", "contentViewIsFailedToShow" + s)
            }

            override fun rewardedVideoIsReadyToShow() {
                Log.d("ECOSYSTEM", "rewardedVideoIsReadyToShow")
            }

            override fun rewardedVideoWillAppear() {
                Log.d("ECOSYSTEM", "rewardedVideoWillAppear")
                logEvent("ads_show")
            }

            override fun rewardedVideoIsFailedToShow(e: RuntimeException) {
                Log.d("ECOSYSTEM", "rewardedVideoIsFailedToShow")
            }

            override fun rewardedVideoDidDisappear(rewarded: Boolean) {
                Log.d("ECOSYSTEM", "rewardedVideoDidDisappear")
                logEvent("ads_close")
            }

            // s names the content. Only "start_offer" notifies AdsCallback, while ads_show is
            // logged for every full-screen content.
            override fun fullScreenContentWillAppear(s: String) {
                handleAnalyticsEvent("offerShow", s)
                if(s == "start_offer") adsCallback?.startOfferOpen()
                Log.d("ECOSYSTEM", "fullScreenContentWillAppear" + s)
                logEvent("ads_show")
            }

            override fun fullScreenContentDidDisappear(s: String) {
                handleAnalyticsEvent("offerClose", s)
                if(s == "start_offer") adsCallback?.startOfferClose()
                Log.d("ECOSYSTEM", "fullScreenContentDidDisappear" + s)
                logEvent("ads_close")
            }

            override fun nativeCloseButtonClicked(s: String) {
                Log.d("ECOSYSTEM", "nativeCloseButtonClicked" + s)
            }

            // The banner view is dropped when no container has been set. Passing null to
            // setViewContainerForBanner clears the container.
            override fun standardBannerIsReadyToShow(
                view: View,
                map: Map<String, Any>
            ) {
                Log.d("ECOSYSTEM", "override fun standardBannerIsReadyToShow")
                if (viewContainer != null) {
                    Log.d("ECOSYSTEM", "SadManager.presentStandardBannerWithParameters")
                    SadManager.presentStandardBannerWithParameters(view, viewContainer, map)
                }
            }

            override fun standardBannerCloseButtonClicked() {
                Log.d("ECOSYSTEM", "standardBannerCloseButtonClicked")
                callback?.logEventAdsCrossCallback()
            }

            override fun nativeContentIsReadyToShow(list: List<String>) {
                Log.d("ECOSYSTEM", "nativeContentIsReadyToShow")
            }

            override fun nativeContentWillAppear(s: String) {
                Log.d("ECOSYSTEM", "nativeContentWillAppear" + s)
            }

            override fun nativeContentNeedClose(s: String?) {
            }

            override fun nativeContentDidDisappear(s: String) {
                Log.d("ECOSYSTEM", "nativeContentDidDisappear" + s)
            }
        }
        SadManager.addSAdManagerListener(sAdManagerListener)
    }

    /**
     * Each call queues another delayed callShowBanner run, and earlier runs are not cancelled. Two
     * calls within 5 s therefore produce two logEventShowBannerCallback calls.
     */
    fun setViewContainerForBanner(linearLayout: LinearLayout?) {
        Log.d("ECOSYSTEM", "setViewContainerForBanner")
        viewContainer = linearLayout
        callShowBanner()
    }

    fun setAdsCallback(adsCallback: AdsCallback) {
        this.adsCallback = adsCallback
    }

    /**
     * callback is read when the runnable runs after 5000 ms, not when it is posted, so a callback
     * set during the delay still receives it.
     */
    private fun callShowBanner(){
        handler.postDelayed({
            callback?.logEventShowBannerCallback()
        }, 5000)
    }

    /**
     * Only "start_offer" and "offer" are logged; any other type logs nothing here. For example,
     * "offer" with valueOfferPlace "settings" logs the event with source offer and offer_place
     * settings.
     */
    private fun handleAnalyticsEvent(event: String, offerType: String) {
        if(offerType == "start_offer") logEvent(event, "source", "start_offer")
        else if(offerType == "offer") logEvent(event, "source", "offer", "offer_place", valueOfferPlace)
    }
}
