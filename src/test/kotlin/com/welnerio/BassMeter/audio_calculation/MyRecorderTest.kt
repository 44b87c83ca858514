/*
 * Runs MyRecorder under Robolectric with a fake microphone that fills every read. The callback
 * holds one buffer while the test stops the recorder and checks its state. The test then restarts
 * the recorder while the old loop is still blocked, releases that loop, and checks that only one
 * thread keeps delivering buffers.
 */
package com.welnerio.BassMeter.audio_calculation

import android.media.AudioRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioRecord
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
class MyRecorderTest {
    @After
    fun clearMicrophone() = ShadowAudioRecord.clearSource()

    @Test
    fun stopEndsRecordingAndARestartRunsOneLoop() {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Each read reports the whole requested size, so reads never come up short.
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean) = sizeInBytes
        })
        // Each loop reads on a thread of its own. One buffer can be held until the test lets it go.
        val loops = ConcurrentHashMap.newKeySet<Thread>()
        val hold = AtomicBoolean()
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        val recorder = MyRecorder(object : GetFrequencyCallBack {
            override fun onBufferAvailable(buffer: ByteArray) {
                loops += Thread.currentThread()
                // Only the first callback after hold is set wins the compare-and-set, so exactly
                // one buffer is held.
                if (hold.compareAndSet(true, false)) {
                    held.countDown()
                    release.await()
                }
                Thread.sleep(2)
            }
        })
        recorder.start()
        hold.set(true)
        held.await()
        assertEquals(AudioRecord.RECORDSTATE_RECORDING, recorder.recorder.recordingState)
        recorder.stop()
        assertEquals(AudioRecord.RECORDSTATE_STOPPED, recorder.recorder.recordingState)

        // Restarted while the stopped loop still hands on its last buffer
        recorder.start()
        release.countDown()
        // The pause lets the old loop finish, and clearing drops its thread, so the 100 ms window
        // counts only loops still running.
        Thread.sleep(50)
        loops.clear()
        Thread.sleep(100)
        assertEquals(1, loops.size)
        recorder.stop()
    }
}
