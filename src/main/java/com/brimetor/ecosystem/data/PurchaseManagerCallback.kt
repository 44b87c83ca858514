/*
 * Hooks the ad helper invokes; EcosystemRepository logs one analytics event for each.
 */
package com.brimetor.ecosystem.data

interface PurchaseManagerCallback {
    fun logEventAdsCrossCallback()
    fun logEventShowBannerCallback()
}
