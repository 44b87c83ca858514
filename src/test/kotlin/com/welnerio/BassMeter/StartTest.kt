package com.welnerio.BassMeter

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startShowsMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is SsdApplication)
        val activity = AppHost.start().get()
        val screen = activity.findViewById<View>(R.id.fragment_layout)
        val name = screen.findViewById<TextView>(R.id.trackName)
        println("track name: " + name.text + " fragment: " + activity.supportFragmentManager.findFragmentById(R.id.fragment_layout))
        println(com.obrinex.analytics.Analytic.loggerApi.events)
    }
}
