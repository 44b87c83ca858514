/*
 * Connects the repository to the UI: the track Flow becomes LiveData, and each write runs in
 * viewModelScope, so it is cancelled when the ViewModel is cleared, and the launched Job is
 * returned to the caller. checkedTracks works on the caller's in-memory list and adapter, not on
 * the database.
 */
package com.welnerio.BassMeter.db

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.welnerio.BassMeter.ui.adapter.TrackAdapter
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.shared_ecosystem.data.logEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BassMeterDbViewModel(private val bassMeterDbRepository: CRUDRepository) : ViewModel() {

    /**
     * The LiveData collects the Flow only while it has active observers.
     */
    val allTracks: LiveData<MutableList<Tracks>> =
        bassMeterDbRepository.allTracks.asLiveData()

    fun insertTrack(track: Tracks) = viewModelScope.launch {
        bassMeterDbRepository.insertTrack(track)
    }

    fun deleteTrack(track: Tracks) = viewModelScope.launch {
        bassMeterDbRepository.deleteTrack(track)
    }

    fun deleteAll() = viewModelScope.launch {
        bassMeterDbRepository.deleteAll()
    }

    /**
     * Makes at most one unblocked track checked. A blocked tap either unblocks every track
     * (functionsUnlocked) or records the offer place. Only the given objects change; nothing is
     * written to the database. position must be a valid index.
     */
    fun checkedTracks(
        tracks: MutableList<Tracks>,
        position: Int,
        functionsUnlocked: Boolean,
        trackAdapter: TrackAdapter,
        ecosystemRepository: EcosystemRepository?
    ) = viewModelScope.launch {
        if (tracks[position].blocked) {
            when {
                functionsUnlocked -> {
                    tracks.forEach {
                        it.blocked = false
                        trackAdapter.notifyDataSetChanged()
                    }
                    logEvent("audio")
                }
                else -> {
                    ecosystemRepository?.setOfferPlace("audio")
                    logEvent("locked_list")
                }
            }
        }
        // Clears checks only on unblocked tracks, so a blocked track keeps whatever checked value
        // it had.
        tracks.forEach {
            if (!it.blocked) {
                it.checked = false
                trackAdapter.notifyDataSetChanged()
            }
        }
        // Read again after the unlock step: if functionsUnlocked was true, the tapped track is now
        // unblocked and gets checked; otherwise a blocked tap checks nothing.
        if (!tracks[position].blocked) {
            tracks[position].checked = true
            trackAdapter.notifyDataSetChanged()
        }
    }
}
