package com.welnerio.BassMeter

import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.view.View
import com.brimetor.shared_ecosystem.di.EcosystemDependencyFactory
import com.obrinex.analytics.Analytic
import com.obrinex.sadmanager.SadManager
import com.obrinex.sadpurchase.PurchaseManager
import com.obrinex.sadpurchase.structs.PurchaseStatus
import com.welnerio.BassMeter.db.BassMeterTrackDB
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import kotlin.math.PI
import kotlin.math.sin

/**
 * The host's part of a run: Robolectric keeps static state between tests, so the app's and the
 * stand-ins' singletons start afresh, and the bundled tracks are known to the host's MediaPlayer.
 */
object AppHost {
    const val TRACK_MS = 1500

    fun start(): ActivityController<MainActivity> {
        clearStatic(EcosystemDependencyFactory, "ecosystemRepository")
        clearStatic(BassMeterTrackDB.Companion, "INSTANCE", BassMeterTrackDB::class.java)
        PurchaseManager.reset()
        SadManager.reset()
        Analytic.loggerApi.clear()
        for (raw in listOf("amvalenine_x_horus_conzept", "infraction_spice", "thomas_gresen_back_again")) {
            addMedia("android.resource://com.welnerio.BassMeter/raw/$raw")
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    fun addMedia(uri: String) = ShadowMediaPlayer.addMediaInfo(
        DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(uri)),
        ShadowMediaPlayer.MediaInfo(TRACK_MS, 0)
    )

    /** Idles the main looper until condition holds, giving Room's threads time to answer. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in 5 s" }
            Thread.sleep(20)
        }
    }

    /** The parameters of the last event of that name the app logged, null when it logged none. */
    fun logged(event: String): Map<String, Any>? {
        val index = Analytic.loggerApi.events.lastIndexOf(event)
        return if (index < 0) null else Analytic.loggerApi.params[index]
    }

    /** A purchase from the billing stand-in, read by the app on its next resume. */
    fun subscribe(controller: ActivityController<MainActivity>) {
        PurchaseManager.getInstance(controller.get())
            .reportPurchase(PurchaseStatus("1month", PurchaseStatus.State.PURCHASED, false, null))
        controller.pause().resume()
    }

    /** 16-bit little-endian PCM at 44100 Hz of a sine, from sample firstSample on. */
    fun sine(frequency: Double, peak: Double, samples: Int, firstSample: Long = 0) = ByteArray(samples * 2).also {
        for (i in 0 until samples) {
            val value = (peak * sin(2 * PI * frequency * (firstSample + i) / 44100)).toInt()
            it[2 * i] = value.toByte()
            it[2 * i + 1] = (value shr 8).toByte()
        }
    }

    private fun clearStatic(owner: Any, name: String, holder: Class<*> = owner.javaClass) {
        holder.getDeclaredField(name).apply { isAccessible = true }.set(owner, null)
    }
}

fun MainActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

/** MainScreenFragment's current player. */
fun MainActivity.player(): MediaPlayer {
    val fragment = supportFragmentManager.findFragmentById(R.id.fragment_layout)!!
    return fragment.javaClass.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(fragment) as MediaPlayer
}
