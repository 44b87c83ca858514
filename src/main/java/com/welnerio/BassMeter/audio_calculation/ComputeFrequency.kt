/*
 * feedData decodes up to fftSize samples into a zero-padded real buffer and transforms it in place
 * with fft. It then picks the bin with the most power below half of fftSize and stores that bin's
 * frequency in freq. Each call starts from fresh arrays, so no samples carry over between calls.
 * freq keeps the last result until the next call.
 */
package com.welnerio.BassMeter.audio_calculation

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Finds the strongest frequency of 16-bit little-endian mono PCM recorded at 44100 Hz, through a
 * radix-2 FFT of fftSize samples (a power of two). Silence gives 0.
 */
class ComputeFrequency(private val fftSize: Int) {
    /**
     * Reads 0.0 before the first feedData call.
     */
    var freq: Double = 0.0
        private set

    fun feedData(data: ByteArray, sampleCount: Int) {
        val real = DoubleArray(fftSize)
        val imaginary = DoubleArray(fftSize)
        // Samples past sampleCount stay zero. data must hold at least 2 * min(fftSize,
        // sampleCount) bytes.
        for (i in 0 until minOf(fftSize, sampleCount)) {
            // The high byte keeps its sign and the low byte is masked to 0..255 so it does not
            // sign-extend. For example, bytes 0x10 then 0xFF give -256 or 16 = -240.
            real[i] = ((data[2 * i + 1].toInt() shl 8) or (data[2 * i].toInt() and 0xff)).toShort().toDouble()
        }
        fft(real, imaginary)
        var strongestBin = 0
        var strongestPower = 0.0
        // Bin 0 is the constant offset, and bins above fftSize / 2 mirror the ones below.
        for (bin in 1 until fftSize / 2) {
            val power = real[bin] * real[bin] + imaginary[bin] * imaginary[bin]
            // The strict comparison keeps the lowest bin on ties. When every power is 0,
            // strongestBin stays 0, so silence yields freq 0.
            if (power > strongestPower) {
                strongestPower = power
                strongestBin = bin
            }
        }
        // Bin index times bin width. With fftSize 4096, bin 6 gives 6 * 44100 / 4096 ≈ 64.6 Hz,
        // the nearest bin for a 60 Hz tone.
        freq = strongestBin * SAMPLE_RATE / fftSize
    }

    private fun fft(real: DoubleArray, imaginary: DoubleArray) {
        val n = real.size
        var j = 0
        // Bit-reversal permutation: j tracks the bit-reversed i by adding one from the top bit
        // down, clearing set bits until it sets the first clear one.
        for (i in 1 until n) {
            var bit = n shr 1
            while (j and bit != 0) {
                j = j xor bit
                bit = bit shr 1
            }
            j = j xor bit
            // The i < j test swaps each pair once and leaves fixed points alone.
            if (i < j) {
                real[i] = real[j].also { real[j] = real[i] }
                imaginary[i] = imaginary[j].also { imaginary[j] = imaginary[i] }
            }
        }
        var length = 2
        while (length <= n) {
            val angle = -2 * PI / length
            for (start in 0 until n step length) {
                for (k in 0 until length / 2) {
                    val wReal = cos(angle * k)
                    val wImaginary = sin(angle * k)
                    val evenIndex = start + k
                    val oddIndex = evenIndex + length / 2
                    val oddReal = real[oddIndex] * wReal - imaginary[oddIndex] * wImaginary
                    val oddImaginary = real[oddIndex] * wImaginary + imaginary[oddIndex] * wReal
                    // The odd slot is written from the old even value before the even slot is
                    // updated, so these four assignments must stay in this order.
                    real[oddIndex] = real[evenIndex] - oddReal
                    imaginary[oddIndex] = imaginary[evenIndex] - oddImaginary
                    real[evenIndex] += oddReal
                    imaginary[evenIndex] += oddImaginary
                }
            }
            length = length shl 1
        }
    }

    companion object {
        private const val SAMPLE_RATE = 44100.0
    }
}
