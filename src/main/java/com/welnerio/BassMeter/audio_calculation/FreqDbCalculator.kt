/*
 * Analyses one buffer of 16-bit little-endian PCM bytes and caches values derived from it on first
 * use: decoded samples, per-sample decibel scores, the peak amplitude and a frequency from
 * ComputeFrequency. setBytes and the byte constructor clear these caches for the new buffer.
 * getBass and finalGrad score lists of numbers and never touch the buffer.
 */
package com.welnerio.BassMeter.audio_calculation

import kotlin.math.log10
import kotlin.math.max
import kotlin.math.sqrt

class FreqDbCalculator {
    private var bytes: ByteArray? = null
    private var amplitudes: IntArray? = null
    private var decibels: DoubleArray? = null

    private var frequency: Double = 0.0
    private var amplitude: Int = 0
    private var decibel: Double = 0.0

    constructor()
    constructor(bytes: ByteArray) {
        this.bytes = bytes
        amplitudes = null
        decibels = null
        frequency = 0.0
        amplitude = 0
        decibel = 0.0
    }

    fun setBytes(bytes: ByteArray) {
        this.bytes = bytes
        amplitudes = null
        decibels = null
        frequency = 0.0
        amplitude = 0
        decibel = 0.0
    }

    /**
     * Adds a weight for each frequency by half-open band, so [30, 60, 150] gives 0.5 + 1.0 + 2.5 =
     * 4.0. Values from 91 up to 141, and values outside 16–251, add nothing.
     */
    fun getBass(arrayFreq: ArrayList<Double>): Double {
        var gradsCount = 0.0
        for (freq in arrayFreq) {
            // 16-50Hz extremly low bass
            if (freq in 16.0..<51.0) {
                gradsCount += 0.5
            }
            // 51-90Hz deep low bass
            if (freq in 51.0..<91.0) {
                gradsCount += 1.0
            }
            // 141-190Hz Low mid bass
            if (freq in 141.0..<191.0) {
                gradsCount += 2.5
            }
            // 191-250 hi mid bass
            if (freq in 191.0..<251.0) {
                gradsCount += 3.5
            }
        }

        return gradsCount
    }

    /**
     * Maps the sum of both lists' maxima to a grade from 0 to 10, so 50 + 35 = 85 gives 8.
     * Negative sums give 0, and an empty list makes max() throw.
     */
    fun finalGrad(freq:ArrayList<Int>,bass:ArrayList<Int>):Int{
        val grads = freq.max() + bass.max()

        return if (grads>120) {
            10}
        else if (grads in 90..120) {
            9}
        else if (grads in 81..89) {
            8}
        else if (grads in 70..80) {
            7}
        else if (grads in 60..69) {
            6}
        else if (grads in 50..59) {
            5}
        else if (grads in 40..49) {
            4}
        else if (grads in 30..39) {
            3}
        else if (grads in 20..29) {
            2}
        else if (grads in 0..9) {
            0}
        else if (grads in 10..19) {
            1}
        else
            0


    }


    fun getAmplitudes(): IntArray? {
        if (amplitudes == null) amplitudes = bytes?.let { getAmplitudesFromBytes(it) }
        return amplitudes
    }

    fun getDecibels(): DoubleArray {
        if (amplitudes == null) amplitudes = bytes?.let { getAmplitudesFromBytes(it) }
        if (decibels == null) {
            decibels = DoubleArray(amplitudes!!.size)
            for (i in amplitudes!!.indices) decibels!![i] = resizeNumber(getRealDecibel(amplitudes!![i]))
        }
        return decibels!!
    }

    /**
     * The scan starts from 0, so the maximum is never below 0 and the minimum never above it.
     * Samples [-300, 120] return [120, -300] and set amplitude to 300.
     */
    private fun getAmplitudeLevels(): IntArray {
        if (amplitudes == null) getAmplitudes()
        val amps = amplitudes!!
        var minAmplitude = 0
        var maxAmplitude = 0
        for (value in amps) {
            if (value > maxAmplitude) maxAmplitude = value
            if (value < minAmplitude) minAmplitude = value
        }
        amplitude = max(maxAmplitude, minAmplitude * -1)
        return intArrayOf(maxAmplitude, minAmplitude)
    }


    fun getAmplitude(): Int {
        // Zero marks the peak as not yet computed, so a silent buffer is rescanned on each call.
        if (amplitude == 0) getAmplitudeLevels()
        return amplitude
    }

    fun soundDb(): Double {
        // A peak of 27000 gives 20·log10(10) = 20, and a peak of 0 gives negative infinity.
        return 20 * log10(getAmplitude() / 2700.0)
    }

    fun getDecibel(): Double {
        // Reads the amplitude field without computing it, so getAmplitude must run first for the
        // result to reflect the buffer.
        decibel = resizeNumber(getRealDecibel(amplitude))
        return decibel
    }

    fun getFrequency(): Double {
        if (frequency == 0.0) frequency = retrieveFrequency()
        return frequency
    }

    fun retrieveFrequency(): Double {
        val bytesLength = bytes!!.size / 2
        // Halves the FFT size from 8192 until it fits the sample count, so 3000 samples give 2048.
        var fftSize = 8192
        while (fftSize > bytesLength) {
            fftSize = fftSize shr 1
        }
        val freq = ComputeFrequency(fftSize)
        freq.feedData(bytes!!, bytesLength)
        return resizeNumber(freq.freq)
    }


    fun getRealDecibel(amp: Int): Double {
        var amplitude = amp
        if (amplitude < 0) amplitude *= -1
        val ratio = amplitude.toDouble() / Short.MAX_VALUE * 100.0
        // Taking the square root and then squaring leaves db = 100 / ratio, where ratio is the
        // percent of full scale, capped at 100. A full-scale sample gives (1 - 1) / π = 0, and
        // silence gives (1 - 100) / π ≈ -31.5.
        val r = sqrt(100.0 / if (ratio == 0.0) 1.0 else ratio)
        var db = (r * r)
        if (db > 100.0) db = 100.0
        return (-1.0 * db + 1.0) / (kotlin.math.PI)
    }

    /**
     * Each sample is a low byte then a high byte. Masking with 0xff stops sign extension, and the
     * Short cast restores the sign. An odd-length buffer reads past its end and throws.
     */
    private fun getAmplitudesFromBytes(buffer: ByteArray): IntArray {
        val amps = IntArray(buffer.size / 2)
        var i = 0
        while (i < buffer.size) {
            val hi = buffer[i + 1]
            val lo = buffer[i]
            var shortVal = (hi.toInt() and 0xff shl 8).toShort()
            shortVal = (shortVal.toInt() or (lo.toInt() and 0xff)).toShort()
            amps[i / 2] = shortVal.toInt()
            i += 2
        }
        return amps
    }


    /**
     * Truncates toward zero to one decimal, so 3.79 becomes 3.7 and -0.46 becomes -0.4.
     */
    private fun resizeNumber(aNumber: Double): Double {
        return (aNumber * 10).toInt() / 10.0
    }
}
