/*
 * Startup tests covering the application class, the main fragment placed in fragment_layout, the
 * first analytics event, the subscription flag the launch restore writes, and the repeated product
 * request. That repeated request depends on connectivity. productsResentAfterASecond starts the
 * app, runs one second of main-looper time, and looks for the updatePurchaseProduct message logged
 * under tag TAG.
 */
package com.welnerio.BassMeter

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import com.obrinex.analytics.Analytic
import com.welnerio.BassMeter.ui.main_screen.MainScreenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun startShowsMainScreenAndRestoresPurchases() {
        assertTrue(app is SsdApplication)
        val activity = AppHost.start().get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment_layout)
        assertTrue(screen is MainScreenFragment)
        assertTrue(screen!!.requireView().isShown)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.left_volume).visibility)
        // InitBalance must be the very first event after AppHost.start emptied the log.
        assertEquals("InitBalance", Analytic.loggerApi.events.first())
        // The billing stand-in restores nothing, so the stored flag says unpaid.
        val ecosystem = app.getSharedPreferences("ecosystem", Context.MODE_PRIVATE)
        // contains shows the restore wrote false explicitly. The false that follows is not just
        // the default, since that default is true.
        assertTrue(ecosystem.contains("KEY_SUBSCRIPTION_PURCHASED"))
        assertFalse(ecosystem.getBoolean("KEY_SUBSCRIPTION_PURCHASED", true))
    }

    private fun productsResentAfterASecond(): Boolean {
        AppHost.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        return ShadowLog.getLogsForTag("TAG").any { it.msg == "updatePurchaseProduct" }
    }

    @Test
    fun productRequestIsSentAgainOnlyWhenOnline() {
        // As first configured, the active network lacks the internet capability, so no resend
        // happens.
        assertFalse(productsResentAfterASecond())
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Adding NET_CAPABILITY_INTERNET to the active network makes isInternetAvailable true for
        // the second run.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            NetworkCapabilities.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build())
        assertTrue(productsResentAfterASecond())
    }
}
