/*
 * Holds main-screen state as LiveData that outlives configuration changes: the audio handler, the
 * current track, an Int and an unlock flag.
 */
package com.welnerio.BassMeter.ui.main_screen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnerio.BassMeter.audio_calculation.AudioHandler
import com.welnerio.BassMeter.db.Tracks

class BassMeterViewModel: ViewModel() {

    /**
     * Each holder is created lazily on first access and starts with no value.
     */
    val audioHandlerViewModel : MutableLiveData<AudioHandler> by lazy { MutableLiveData<AudioHandler>() }
    val actualTrackViewModel: MutableLiveData<Tracks> by lazy { MutableLiveData<Tracks>() }
    val finalGradViewModel: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val functionsUnlocked: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }



}
