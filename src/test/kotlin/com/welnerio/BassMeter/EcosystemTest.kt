/*
 * Robolectric tests for the purchase and ads layer as MainActivity shows it. Each test resets
 * process state through AppHost.start, then drives clicks or billing reports. It checks the
 * analytics log, the ecosystem SharedPreferences file and view visibility. The buy extension
 * reports a status for the 1month product straight to the PurchaseManager instance, so outcomes
 * arrive without any purchase UI. Effects on screens appear only after the app rereads the stored
 * flag on resume, so such tests pause and resume the controller before asserting.
 */
package com.welnerio.BassMeter

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.obrinex.analytics.Analytic
import com.obrinex.framework.Framework
import com.obrinex.sadpurchase.PurchaseManager
import com.obrinex.sadpurchase.structs.PurchaseError
import com.obrinex.sadpurchase.structs.PurchaseStatus
import com.obrinex.sadpurchase.structs.PurchaseStatus.State
import com.welnerio.BassMeter.ui.options_fragment.OptionsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EcosystemTest {
    /**
     * The getter reopens the file on each use. KEY_SUBSCRIPTION_PURCHASED and KEY_TRIAL_ACTIVE are
     * the keys the app writes here.
     */
    private val stored get() = RuntimeEnvironment.getApplication().getSharedPreferences("ecosystem", Context.MODE_PRIVATE)

    private fun ActivityController<MainActivity>.buy(state: State, trial: Boolean = false, error: PurchaseError? = null) =
        PurchaseManager.getInstance(get()).reportPurchase(PurchaseStatus("1month", state, trial, error))

    @Test
    fun optionsOpenPolicyAndTermsAndClose() {
        val activity = AppHost.start().get()
        activity.findViewById<View>(R.id.options).performClick()
        // A condition that is always true just idles the main looper once, letting the transaction
        // that adds the options sheet commit.
        AppHost.waitFor { true }
        val options = activity.supportFragmentManager.fragments.filterIsInstance<OptionsFragment>().single()
        val sheet = options.requireView()

        sheet.findViewById<View>(R.id.privacy_policy).performClick()
        val policy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https://privacy0.vendor.example/api/v3/privacy/privacy_policy", policy.dataString)
        sheet.findViewById<View>(R.id.terms_of_use).performClick()
        assertEquals("https://privacy0.vendor.example/api/v3/privacy/terms_of_use", shadowOf(activity).nextStartedActivity.dataString)

        // Without a privacy domain the URLs are empty and a tap opens nothing.
        Framework.init("{}", SsdApplication.integrationClass)
        // The finally block puts the app's own config back. AppHost.start does not reset
        // Framework, so later tests would otherwise inherit the empty one.
        try {
            sheet.findViewById<View>(R.id.privacy_policy).performClick()
            sheet.findViewById<View>(R.id.terms_of_use).performClick()
            assertNull(shadowOf(activity).nextStartedActivity)
        } finally {
            Framework.init(SsdApplication.appJson, SsdApplication.integrationClass)
        }

        sheet.findViewById<View>(R.id.close_options).performClick()
        AppHost.waitFor { true }
        // isAdded false shows the close button removed the fragment rather than hiding it.
        assertFalse(options.isAdded)
    }

    @Test
    fun premiumButtonShowsTheOfferUntilSubscribed() {
        val controller = AppHost.start()
        val activity = controller.get()
        activity.findViewById<View>(R.id.premium_buton).performClick()
        // The offer opens and closes within the click, and both events carry the premium place.
        assertEquals(mapOf("source" to "offer", "offer_place" to "premium"), AppHost.logged("offerShow"))
        assertEquals(mapOf("source" to "offer", "offer_place" to "premium"), AppHost.logged("offerClose"))
        // The button's own premium event is logged after the offer returns.
        assertEquals("premium", Analytic.loggerApi.events.last())

        // subscribe reports a purchase and then cycles pause and resume, which is when the
        // activity hides the premium button.
        AppHost.subscribe(controller)
        assertFalse(activity.shown(R.id.premium_buton))
    }

    @Test
    fun purchaseIsStoredAndReadOnResume() {
        val controller = AppHost.start()
        val activity = controller.get()
        // Waits until the container holds the ad, a TextView reading Ad, so the later visibility
        // checks start from a shown banner.
        AppHost.waitFor { (activity.findViewById<LinearLayout>(R.id.baner_place).getChildAt(0) as? TextView)?.text == "Ad" }

        controller.buy(State.PURCHASED)
        // The listener writes the flag during the report itself.
        assertTrue(stored.getBoolean("KEY_SUBSCRIPTION_PURCHASED", false))
        assertEquals(mapOf("source" to "start_offer"), AppHost.logged("IAP.buy"))
        assertEquals(mapOf("source" to "start_offer"), AppHost.logged("IAP.buy.success"))
        // The banner stays visible until the next resume reads the flag.
        assertTrue(activity.shown(R.id.baner_place))

        controller.pause().resume()
        assertFalse(activity.shown(R.id.baner_place))
    }

    @Test
    fun purchaseOutcomesAreLoggedWithTheirOfferPlace() {
        val controller = AppHost.start()
        controller.get().findViewById<View>(R.id.premium_buton).performClick()
        controller.buy(State.FAILED, error = PurchaseError(1))
        controller.buy(State.FAILED, error = PurchaseError(2))
        controller.buy(State.NOT_PURCHASED)
        val offer = mapOf("source" to "offer", "offer_place" to "premium")
        val events = Analytic.loggerApi.events
        // FAILED with error 1 is logged as a cancel, while error 2 and NOT_PURCHASED are logged as
        // errors. Each outcome comes after its own IAP.buy.
        assertEquals(listOf("IAP.buy", "IAP.buy.cancel", "IAP.buy", "IAP.buy.error", "IAP.buy", "IAP.buy.error"), events.takeLast(6))
        // All six events keep the place set by the one premium click, so the place outlasts
        // several outcomes.
        assertEquals(List(6) { offer }, Analytic.loggerApi.params.takeLast(6))
        // Only a purchase reaches the stored flag.
        assertFalse(stored.getBoolean("KEY_SUBSCRIPTION_PURCHASED", true))
    }

    @Test
    fun restoreReportsTrialAndPurchase() {
        val controller = AppHost.start()
        assertFalse(stored.contains("KEY_TRIAL_ACTIVE"))
        controller.buy(State.PURCHASED, trial = true)
        // Clearing the file after a trial purchase makes the next launch the only possible source
        // of both flags.
        stored.edit().clear().commit()

        // A second activity in the same process runs startup again, and its restore rewrites the
        // trial and purchase flags.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(stored.getBoolean("KEY_TRIAL_ACTIVE", false))
        assertTrue(stored.getBoolean("KEY_SUBSCRIPTION_PURCHASED", false))
    }

    @Test
    fun bannerIsPlacedForFreeUsersAndItsShowIsLogged() {
        val activity = AppHost.start().get()
        val banner = activity.findViewById<LinearLayout>(R.id.baner_place)
        AppHost.waitFor { banner.childCount == 1 }
        assertEquals("Ad", (banner.getChildAt(0) as TextView).text)
        // The banner view is placed before its show event is logged.
        assertFalse("present_standard_banner" in Analytic.loggerApi.events)
        // The event appears within five seconds of main-looper time after placement.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue("present_standard_banner" in Analytic.loggerApi.events)
    }
}
