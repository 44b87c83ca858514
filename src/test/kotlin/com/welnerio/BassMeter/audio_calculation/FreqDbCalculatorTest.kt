/*
 * Checks FreqDbCalculator on known inputs: the tone and level of sine buffers and of silence,
 * getBass scoring by band, and the grade finalGrad gives for every sum from 0 to 130.
 */
package com.welnerio.BassMeter.audio_calculation

import com.welnerio.BassMeter.AppHost.sine
import org.junit.Assert.assertEquals
import org.junit.Test

class FreqDbCalculatorTest {
    @Test
    fun strongestFrequencyAndLoudnessOfABuffer() {
        val calculator = FreqDbCalculator()
        calculator.setBytes(sine(1000.0, 27000.0, 11025))
        assertEquals(1000.0, calculator.getFrequency(), 6.0)
        assertEquals(20.0, calculator.soundDb(), 0.01)

        // The tenfold drop from 27000 to 2700 is expected as a 20 dB drop, since 20·log10(10) =
        // 20.
        calculator.setBytes(sine(150.0, 2700.0, 4096))
        assertEquals(150.0, calculator.getFrequency(), 11.0)
        assertEquals(0.0, calculator.soundDb(), 0.01)

        calculator.setBytes(ByteArray(4096))
        assertEquals(0.0, calculator.getFrequency(), 0.0)
    }

    @Test
    fun bassCountsEachFrequencyByItsBand() {
        val calculator = FreqDbCalculator()
        // Band shares: 16 gives 0.5, 90 gives 1.0, 141 gives 2.5 and 250 gives 3.5, while 15, 100,
        // 140 and 251 below each count 0.
        assertEquals(0.5 + 1.0 + 2.5 + 3.5, calculator.getBass(arrayListOf(16.0, 90.0, 141.0, 250.0)), 0.0)
        assertEquals(0.0, calculator.getBass(arrayListOf(15.0, 100.0, 140.0, 251.0)), 0.0)
    }

    @Test
    fun gradeCoversEverySumWithoutHoles() {
        val calculator = FreqDbCalculator()
        val grades = (0..130).map { calculator.finalGrad(arrayListOf(it), arrayListOf(0)) }
        for (sum in 0..130) {
            // Edges alternate: 80 gives 7 but 81 gives 8, 120 gives 9 but 121 gives 10, and below
            // 70 the grade is the tens digit.
            val expected = when {
                sum > 120 -> 10
                sum >= 90 -> 9
                sum > 80 -> 8
                sum >= 70 -> 7
                else -> sum / 10
            }
            assertEquals("sum $sum", expected, grades[sum])
        }
        // Each list gives its largest value.
        assertEquals(5, calculator.finalGrad(arrayListOf(10, 30, 20), arrayListOf(5, 25)))
    }
}
