package com.welnerio.BassMeter.audio_calculation

/**
 * An interface for receiving callbacks when PCM data is available for calculating the frequency
 */
 interface GetFrequencyCallBack {
    /**
     * A callback that provides raw sound data for DSP (Digital Signal Processing) purposes.
     * @param buffer - The audio waves in a Byte Array
     */
    fun onBufferAvailable(buffer: ByteArray)
}
