/*
 * Robolectric tests for the main screen's volume bars and the bass test. The microphone is fed
 * through ShadowAudioRecord, and AppHost gives every bundled track a 1500 ms length, so a test
 * records, grades and ends in virtual time. Tests that record grant RECORD_AUDIO before starting a
 * fresh activity. The After hook clears the audio source so no sine reaches the next test. Checks
 * read views by id, each segment's background resource, the free-test fields in AppPreferences and
 * the analytics log.
 */
package com.welnerio.BassMeter

import android.Manifest.permission.RECORD_AUDIO
import android.content.Context
import android.media.AudioManager
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.obrinex.analytics.Analytic
import com.welnerio.BassMeter.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Background resource of a lit segment; litCount counts segments whose background was created
     * from it.
     */
    private val lit = R.drawable.rounded_rectangle_for_change_castom_view
    private val rightSegments = listOf(R.id.first_value_right, R.id.second_value_right, R.id.third_value_right,
        R.id.four_value_right, R.id.five_value_right, R.id.six_value_right, R.id.seven_value_right, R.id.eight_value_right)
    /**
     * The left ids run from eight down to first, so the last entry here is first_value_left.
     */
    private val leftSegments = listOf(R.id.eight_value_left, R.id.seven_value_left, R.id.six_value_left,
        R.id.five_value_left, R.id.four_value_left, R.id.third_value_left, R.id.second_value_left, R.id.first_value_left)

    @After
    fun clearMicrophone() = ShadowAudioRecord.clearSource()

    private fun MainActivity.litCount(ids: List<Int>) =
        ids.count { shadowOf(findViewById<View>(it).background).createdFromResId == lit }

    private fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick()

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The microphone hears a sine of the given frequency and peak. */
    private fun hear(frequency: Double, peak: Double) {
        // sample advances across reads, so consecutive buffers join into one unbroken sine instead
        // of restarting at phase zero.
        var sample = 0L
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // sizeInBytes / 2 16-bit samples fill the requested range exactly. Returning
                // sizeInBytes reports a full read.
                AppHost.sine(frequency, peak, sizeInBytes / 2, sample).copyInto(audioData, offsetInBytes)
                sample += sizeInBytes / 2
                return sizeInBytes
            }
        })
    }

    /**
     * Granted on the application before start, so the check made at the start tap passes.
     */
    private fun grantMicrophone() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO)

    @Test
    fun volumeBarsSetMusicVolumeAndLightSegments() {
        val activity = AppHost.start().get()
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val right = activity.findViewById<SeekBar>(R.id.change_volume_right)
        val left = activity.findViewById<SeekBar>(R.id.change_volume_left)
        // The left bar starts at the current music-stream volume.
        assertEquals(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), left.progress)

        // Moving the right bar alone sets the stream volume and lights all eight segments on both
        // sides, so the two bars stay in step.
        right.progress = right.max
        assertEquals(right.max, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(8, activity.litCount(rightSegments))
        assertEquals(8, activity.litCount(leftSegments))

        left.progress = right.max - 1
        assertEquals(right.max - 1, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        // The eighth pair lights only at the maximum itself.
        assertEquals(7, activity.litCount(rightSegments))
        assertEquals(listOf(true, true, true, true, true, true, true, false),
            leftSegments.map { shadowOf(activity.findViewById<View>(it).background).createdFromResId == lit })

        // At volume 0 no segment on either side is lit.
        left.progress = 0
        assertEquals(0, activity.litCount(rightSegments) + activity.litCount(leftSegments))
    }

    @Test
    fun startAsksForMicrophoneFirst() {
        val activity = AppHost.start().get()
        activity.tap(R.id.start_test)
        // Without the grant the tap only requests RECORD_AUDIO. Nothing plays and the stop button
        // stays hidden.
        assertEquals(listOf(RECORD_AUDIO), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertFalse(activity.shown(R.id.stop_test))
        assertFalse(activity.player().isPlaying)
    }

    @Test
    fun bassTestPlaysRecordsGradesAndEndsWithTheTrack() {
        grantMicrophone()
        // Set before start so the recorder reads this sine from its first buffer.
        hear(60.0, 30000.0)
        val activity = AppHost.start().get()
        activity.tap(R.id.start_test)
        assertTrue(activity.shown(R.id.stop_test))
        assertTrue(activity.player().isPlaying)

        // 60 Hz is deep bass, one point a buffer; a peak of 30000 is 20 dB over 2700.
        AppHost.waitFor { activity.text(R.id.bass_count) == "10" }
        assertEquals("20", activity.text(R.id.decibel_count))
        // The grade is computed during recording, but it stays hidden until the track ends.
        AppHost.waitFor { activity.text(R.id.grad) == "4" }
        assertFalse(activity.shown(R.id.grad))

        // Running past the 1500 ms track fires the player's completion. That ends the test and
        // shows the grade and final count.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(AppHost.TRACK_MS + 100L))
        assertFalse(activity.shown(R.id.stop_test))
        assertTrue(activity.shown(R.id.grad))
        assertTrue(activity.shown(R.id.final_count))
        assertFalse(activity.player().isPlaying)

        // The tap on the invisible background dismisses the grade and hides the background itself.
        activity.tap(R.id.invisible_background)
        assertFalse(activity.shown(R.id.grad))
        assertFalse(activity.shown(R.id.invisible_background))
    }

    @Test
    fun eachTestIsGradedOnItsOwnSamples() {
        grantMicrophone()
        hear(220.0, 27000.0)
        val controller = AppHost.start()
        // Subscribed, so neither run is counted against the free tests.
        AppHost.subscribe(controller)
        val activity = controller.get()
        activity.tap(R.id.start_test)
        AppHost.waitFor { activity.text(R.id.grad) == "8" }
        activity.tap(R.id.stop_test)
        // The stopped recorder hands on at most the buffer it is reading.
        Thread.sleep(100)
        // Idles once so whatever the stopped recorder handed on is processed before the second run
        // starts.
        AppHost.waitFor { true }

        hear(45.0, 3000.0)
        activity.tap(R.id.start_test)
        // Grade 1 is reached only if the second run is graded from its 45 Hz samples at peak 3000
        // alone.
        AppHost.waitFor { activity.text(R.id.grad) == "1" }
    }

    @Test
    fun stopEndsTheTestAndRearmsThePlayer() {
        grantMicrophone()
        val activity = AppHost.start().get()
        activity.tap(R.id.start_test)
        activity.tap(R.id.stop_test)
        assertFalse(activity.shown(R.id.stop_test))
        assertTrue(activity.shown(R.id.start_test))
        // A stopped MediaPlayer cannot start until it is prepared again, so playing here shows the
        // stop path re-prepared it.
        activity.player().start()
        assertTrue(activity.player().isPlaying)
    }

    @Test
    fun freeUserGetsTwoTestsADayThenTheOffer() {
        grantMicrophone()
        val activity = AppHost.start().get()
        // Two free runs use up sPCounter.
        repeat(2) {
            activity.tap(R.id.start_test)
            assertTrue(activity.shown(R.id.stop_test))
            activity.tap(R.id.stop_test)
        }
        assertEquals(0, AppPreferences.sPCounter)
        // The third tap shows the offer with place test instead of starting.
        activity.tap(R.id.start_test)
        assertFalse(activity.shown(R.id.stop_test))
        assertEquals("test", AppHost.logged("offerShow")!!["offer_place"])
        assertEquals("test", Analytic.loggerApi.events.last())

        // Once the window has passed, the next tap renews it and starts the first of two new tests.
        val offers = Analytic.loggerApi.events.count { it == "offerShow" }
        // One millisecond in the past is enough.
        AppPreferences.futureDate = System.currentTimeMillis() - 1
        activity.tap(R.id.start_test)
        assertTrue(activity.shown(R.id.stop_test))
        assertEquals(1, AppPreferences.sPCounter)
        // The renewed window ends more than 86,000,000 ms, about 23.9 hours, ahead.
        assertTrue(AppPreferences.futureDate > System.currentTimeMillis() + 86_000_000)
        // No further offerShow is logged.
        assertEquals(offers, Analytic.loggerApi.events.count { it == "offerShow" })
    }

    @Test
    fun subscriberTestsWithoutCounting() {
        grantMicrophone()
        val controller = AppHost.start()
        val activity = controller.get()
        AppHost.subscribe(controller)
        repeat(3) {
            activity.tap(R.id.start_test)
            assertTrue(activity.shown(R.id.stop_test))
            activity.tap(R.id.stop_test)
        }
        // futureDate still reading 0 shows that three subscriber runs never opened a free window.
        assertEquals(0L, AppPreferences.futureDate)
        // The last event logged is start.test.
        assertEquals("start.test", Analytic.loggerApi.events.last())
    }
}
