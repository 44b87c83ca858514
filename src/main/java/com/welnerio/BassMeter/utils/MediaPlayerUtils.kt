package com.welnerio.BassMeter.utils

import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater

/**
 * When the track ends, onStop ends the test and onShowGrad then shows the grade.
 */
fun mediaPlayerStopTrack(
    mediaPlayer: MediaPlayer,
    onStop: () -> Unit,
    inflater: LayoutInflater,
    context: Context,
    onShowGrad: () -> Unit
) {
    mediaPlayer.setOnCompletionListener {
        onStop()
        onShowGrad()
    }
}
