/*
 * Shows a bottom-sheet list of saved tracks where the user can add the current track, pick one, or
 * swipe one away. Both view models are shared with the host activity: the database one supplies
 * allTracks and takes adds and deletes, and the other supplies the audio handler and unlock flag
 * and receives the picked track. Adding is gated by the unlock flag. A locked tap is logged and an
 * offer place is recorded. A track tap selects a track and registers one observer that reruns
 * checkedTracks on each list emission.
 */
package com.welnerio.BassMeter.ui.track_fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnerio.BassMeter.R
import com.welnerio.BassMeter.audio_calculation.AudioHandler
import com.welnerio.BassMeter.databinding.FragmentTrackBottomSheetBinding
import com.welnerio.BassMeter.db.BassMeterDbViewModel
import com.welnerio.BassMeter.db.Tracks
import com.welnerio.BassMeter.ui.adapter.TrackAdapter
import com.welnerio.BassMeter.ui.main_screen.BassMeterViewModel
import com.welnerio.BassMeter.utils.SwipeToDelete
import com.welnerio.BassMeter.utils.addTrackToPlayList
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.shared_ecosystem.data.logEvent
import com.brimetor.shared_ecosystem.di.EcosystemDependencyFactory

class TrackBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var trackAdapter: TrackAdapter
    /**
     * Scoped to the activity, so the track written to actualTrackViewModel is visible to anything
     * else using the same view model.
     */
    private val bassMeterViewModel: BassMeterViewModel by activityViewModels()
    private val bassMeterDbViewModel : BassMeterDbViewModel by activityViewModels()
    private var _binding: FragmentTrackBottomSheetBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Assigned only when audioHandlerViewModel emits. An unlocked add tap before then throws
     * because the property is still uninitialized.
     */
    private lateinit var audioHandler: AudioHandler
    // True when the playlist functions are unlocked
    private var functionsUnlocked = false
    private var ecosystemRepository: EcosystemRepository? = null
    // The last tap's observer, the only one that keeps the check on later list changes
    private var checkObserver: Observer<MutableList<Tracks>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ecosystemRepository = EcosystemDependencyFactory.provideEcosystemRepository(requireContext())
        // Observed with the fragment as owner, since no view exists yet in onCreate.
        bassMeterViewModel.audioHandlerViewModel.observe(this) { audioHandlerViewModel ->
            audioHandler = audioHandlerViewModel
        }
        this.setStyle(STYLE_NORMAL,R.style.AppBottomSheetDialogTheme)
        trackAdapter = TrackAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding =  FragmentTrackBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // functionsUnlocked stays false until the first value arrives, so taps before then take the
        // locked branch.
        bassMeterViewModel.functionsUnlocked.observe(viewLifecycleOwner){ value ->
            functionsUnlocked = value
        }
        ecosystemRepository = EcosystemDependencyFactory.provideEcosystemRepository(requireContext())
        binding.trackList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = trackAdapter
        }
        // addTrack and addTrackText behave the same way. When unlocked, the current audio is added
        // through addTrackToPlayList and add_track is logged. When locked, the tap is logged as
        // locked_list and the offer place is set to add_track.
        binding.addTrack.setOnClickListener { if(functionsUnlocked){addTrackToPlayList(audioHandler, bassMeterDbViewModel); logEvent("add_track")}else {
            Log.i("BLOCKED", "addTrack")
            ecosystemRepository?.setOfferPlace("add_track")
            logEvent("locked_list")
        }}
        binding.closeDialog.setOnClickListener{
            this.dismiss()
        }

        binding.addTrackText.setOnClickListener { if(functionsUnlocked){addTrackToPlayList(audioHandler, bassMeterDbViewModel); logEvent("add_track")} else {
            Log.i("BLOCKED", "addTrackText")
            ecosystemRepository?.setOfferPlace("add_track")
            logEvent("locked_list")
        }}

        bassMeterDbViewModel.allTracks.observe(viewLifecycleOwner) { list ->
            if(functionsUnlocked){
                for (track in list!!){
                    track.blocked = false
                }
            }
            trackAdapter.refreshSongs(list)
            trackAdapter.notifyDataSetChanged()
        }

        trackAdapter.trackListiner = object : TrackAdapter.SetOnTrackListener{
            override fun onTrackClick(position: Int, holder: TrackAdapter.TrackAdapterViewHolder) {
                // A locked track falls back to the first track
                bassMeterViewModel.actualTrackViewModel.value = if(!trackAdapter.getTrack(position).blocked) {
                    trackAdapter.getTrack(position)
                    } else
                {
                    trackAdapter.getTrack(0)
            }
                // Taken from the tapped row even when the fallback picked track 0, so the check
                // follows what was tapped.
                val tappedId = trackAdapter.getTrack(position).id
                // Dropping the previous tap's observer keeps a single check registered.
                checkObserver?.let { bassMeterDbViewModel.allTracks.removeObserver(it) }
                checkObserver = Observer<MutableList<Tracks>> { list ->
                    // Each emission is a new list, so the tapped track is found by its id; a
                    // deleted one is no longer there.
                    val index = list.indexOfFirst { it.id == tappedId }
                    // Example: a tapped track with id 7 sits at index 2. After an earlier row is
                    // deleted, it is passed as index 1.
                    if (index >= 0) bassMeterDbViewModel.checkedTracks(list, index, functionsUnlocked, trackAdapter, ecosystemRepository)
                }.also { bassMeterDbViewModel.allTracks.observe(viewLifecycleOwner, it) }
            }
        }
        val touchHelper = ItemTouchHelper(object : SwipeToDelete(requireContext())
        {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Deletes whichever track the adapter holds at the swiped row's position.
                bassMeterDbViewModel.deleteTrack(trackAdapter.getTrack(viewHolder.adapterPosition))
            }
        })
        touchHelper.attachToRecyclerView(binding.trackList)
    }

    override fun onResume() {
        super.onResume()

        // Redraws all rows each time the sheet resumes, even if the list has not changed.
        trackAdapter.notifyDataSetChanged()
    }

    companion object {
        const val TRACK_TAG = "TrackTAG"
    }

}
