package com.welnerio.BassMeter.utils

import android.util.Log
import com.welnerio.BassMeter.audio_calculation.AudioHandler
import com.welnerio.BassMeter.db.BassMeterDbViewModel
import com.welnerio.BassMeter.db.Tracks
import java.io.File

/**
 * Asks for the storage permission, lets the user pick an audio file and adds it as a new track.
 */
fun addTrackToPlayList(audioHandler: AudioHandler, bassMeterDbViewModel: BassMeterDbViewModel) {
    audioHandler.checkPermissionAndPickAudio({ audioPath ->
        bassMeterDbViewModel.insertTrack(
            Tracks(trackName = File(audioPath).nameWithoutExtension, uri = audioPath)
        )
    }, {
        Log.i("PERMISSION", "READ_EXTERNAL_STORAGE denied, no track added")
    })
}
