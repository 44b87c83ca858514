package com.welnerio.BassMeter.audio_calculation

import android.media.AudioFormat
import android.media.AudioRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Starts a background loop that reads mono 16-bit PCM at 44100 Hz and hands each filled buffer to
 * the callback.
 */
class MyRecorder(private val callback: GetFrequencyCallBack) {

    //MediaRecorder.AudioSource.DEFAULT -> 0
    //MediaRecorder.AudioSource.MIC -> 1
    //MediaRecorder.AudioSource.CAMCORDER -> 5
    //MediaRecorder.AudioSource.VOICE_RECOGNITION -> 6
    private var audioSource: Int = 0
    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioEncoding = AudioFormat.ENCODING_PCM_16BIT
    private val sampleRate = 44100
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    val minBufferSize =
        AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioEncoding)

    val recorder = AudioRecord(
        audioSource,
        sampleRate,
        channelConfig,
        audioEncoding,
        minBufferSize
    )

    fun start() {
        // A new scope on every start, because a cancelled scope cannot launch again after stop().
        scope = CoroutineScope(Dispatchers.Default)
        scope.launch {
            // One buffer is reused for every read, so the callback gets the same array,
            // overwritten on the next pass.
            val finalArr = ByteArray(minBufferSize)
            recorder.startRecording()
            // Keep handing buffers to the callback until reading fails or this loop's own
            // coroutine is cancelled; a later start() does not revive it.
            while (recorder.read(finalArr, 0, minBufferSize) > 0 && isActive) {

                callback.onBufferAvailable(finalArr)
            }
        }
    }

    /**
     * isActive is checked only after a read returns, so the loop ends after its current read.
     * The microphone stops recording at once; start() can record again.
     */
    fun stop() {
        scope.cancel()
        recorder.stop()
    }
}
