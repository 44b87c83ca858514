/*
 * Lights two eight-segment meters from a seekbar position. Each segment pair switches to the
 * highlight drawable once progress passes its eighth of max and is reset to the plain drawable
 * otherwise. Every pair is set on each call, so lowering the progress turns segments off again.
 * The left row is paired in reverse order: firstValueRight goes with eightValueLeft,
 * secondValueRight with sevenValueLeft, and so on. This way the right row fills from first to
 * eight while the left row fills from eight to first.
 */
package com.welnerio.BassMeter

import android.view.View

fun volumeBehaviour(
    max: Int,
    progress: Int,
    firstValueRight: View,
    secondValueRight: View,
    thirdValueRight: View,
    fourValueRight: View,
    fiveValueRight: View,
    sixValueRight: View,
    sevenValueRight: View,
    eightValueRight: View,
    firstValueLeft: View,
    secondValueLeft: View,
    thirdValueLeft: View,
    fourValueLeft: View,
    fiveValueLeft: View,
    sixValueLeft: View,
    sevenValueLeft: View,
    eightValueLeft: View
) {
    // Seven evenly spaced thresholds; for example, with max 80 they are 10, 20, 30, 40, 50, 60 and
    // 70, so progress 25 lights the first two pairs.
    val valueOne = 0.125f * max
    val valueTwo = 0.25f * max
    val valueThree = 0.375f * max
    val valueFour = 0.5f * max
    val valueFive = 0.625f * max
    val valueSix = 0.75f * max
    val valueSeven = 0.875f * max

    // The comparison is strict, so progress exactly on a threshold leaves that pair plain; with
    // max 80, progress 10 lights nothing.
    if (progress > valueOne) {
        // This is the highlight drawable; the else branch restores the plain one.
        firstValueRight.setBackgroundResource(R.drawable.rounded_rectangle_for_change_castom_view)
        eightValueLeft.setBackgroundResource(R.drawable.rounded_rectangle_for_change_castom_view)
    } else {
        firstValueRight.setBackgroundResource(R.drawable.rounded_rectangle_for_custom_view)
        eightValueLeft.setBackgroundResource(R.drawable.rounded_rectangle_for_custom_view)
    }

    if (progress > valueTwo) {
        secondValueRight.setBackgroundResource(R.drawable.rounded_rectangle_for_change_castom_view)
        sevenValueLeft.setBackgroundResource(R.drawable.rounded_rectangle_for_change_castom_view)
    } else {
        secondValueRight.setBackgroundResource(R.drawable.rounded_rectangle_for_custom_view)
        sevenValueLeft.setBackgroundResource(R.drawable.rounded_rectangle_for_custom_view)
    }

    if (progress > valueThree) {
        thirdValueRight.setBackgroundResource(R.drawable.rounded_rectangle_for_change_castom_view)
        sixValueLeft.setBackgroundResource(R.drawable.rounded_rectangle_for_change_castom_view)
    } else {
        thirdValueRight.setBackgroundResource(R.drawable.rounded_rectangle_for_custom_view)
        sixValueLeft.setBackgroundResource(R.drawable.rounded_rectangle_for_custom_view)
    }

    if (progress > valueFour) {
        fourValueRight.setBackgroundResource(R.drawable.rounded_rectangle_for_change_castom_view)
        fiveValueLeft.setBackgroundResource(R.drawable.rounded_rectangle_for_change_castom_view)
    } else {
        fourValueRight.setBackgroundResource(R.drawable.rounded_rectangle_for_custom_view)
        fiveValueLeft.setBackgroundResource(R.drawable.rounded_rectangle_for_custom_view)
    }

    if (progress > valueFive) {
        fiveValueRight.setBackgroundResource(R.drawable.rounded_rectangle_for_change_castom_view)
        fourValueLeft.setBackgroundResource(R.drawable.rounded_rectangle_for_change_castom_view)
    } else {
        fiveValueRight.setBackgroundResource(R.drawable.rounded_rectangle_for_custom_view)
        fourValueLeft.setBackgroundResource(R.drawable.rounded_rectangle_for_custom_view)
    }

    if (progress > valueSix) {
        sixValueRight.setBackgroundResource(R.drawable.rounded_rectangle_for_change_castom_view)
        thirdValueLeft.setBackgroundResource(R.drawable.rounded_rectangle_for_change_castom_view)
    } else {
        sixValueRight.setBackgroundResource(R.drawable.rounded_rectangle_for_custom_view)
        thirdValueLeft.setBackgroundResource(R.drawable.rounded_rectangle_for_custom_view)
    }

    if (progress > valueSeven) {
        sevenValueRight.setBackgroundResource(R.drawable.rounded_rectangle_for_change_castom_view)
        secondValueLeft.setBackgroundResource(R.drawable.rounded_rectangle_for_change_castom_view)
    } else {
        sevenValueRight.setBackgroundResource(R.drawable.rounded_rectangle_for_custom_view)
        secondValueLeft.setBackgroundResource(R.drawable.rounded_rectangle_for_custom_view)
    }

    // The last pair is tested with equality rather than an eighth threshold, so it lights only at
    // exactly max. When max is 0, every threshold is 0, and progress 0 lights only this pair.
    // Progress above max leaves this pair plain while all the others are lit.
    if (progress == max) {
        eightValueRight.setBackgroundResource(R.drawable.rounded_rectangle_for_change_castom_view)
        firstValueLeft.setBackgroundResource(R.drawable.rounded_rectangle_for_change_castom_view)
    } else {
        eightValueRight.setBackgroundResource(R.drawable.rounded_rectangle_for_custom_view)
        firstValueLeft.setBackgroundResource(R.drawable.rounded_rectangle_for_custom_view)
    }
}
