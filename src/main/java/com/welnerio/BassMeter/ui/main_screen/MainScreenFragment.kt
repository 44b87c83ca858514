/*
 * Runs a bass test screen. Pressing start plays a track while a recorder feeds audio buffers to a
 * callback that derives frequency, decibels, a windowed bass value and an overall grade, then
 * posts them to the main looper for the readouts and the shared view model. Two seek bars set the
 * music stream volume and redraw indicator views through volumeBehaviour. Without
 * functionsUnlocked, starts are limited by a counter and a 24-hour window kept in AppPreferences.
 * buttonStartBehaviour and buttonStopBehaviour swap the button states, and showGrad and hideGrad
 * show and hide the grade overlay.
 */
package com.welnerio.BassMeter.ui.main_screen

import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.welnerio.BassMeter.audio_calculation.FreqDbCalculator
import com.welnerio.BassMeter.audio_calculation.GetFrequencyCallBack
import com.welnerio.BassMeter.audio_calculation.MyRecorder
import com.welnerio.BassMeter.databinding.FragmentMainScreenBinding
import com.welnerio.BassMeter.ui.options_fragment.OptionsFragment
import com.welnerio.BassMeter.ui.track_fragment.TrackBottomSheetFragment
import com.welnerio.BassMeter.utils.AppPreferences
import com.welnerio.BassMeter.utils.mediaPlayerStopTrack
import com.welnerio.BassMeter.volumeBehaviour
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.shared_ecosystem.data.logEvent
import com.brimetor.shared_ecosystem.di.EcosystemDependencyFactory
import java.util.Calendar

class MainScreenFragment : Fragment() {
    private var _binding: FragmentMainScreenBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so every view access below assumes the
     * view has been inflated.
     */
    private val binding get() = _binding!!
    /**
     * Replaced with a new instance on each start click. It stays null until the first one, so the
     * recorder?.stop() in buttonStopBehaviour does nothing before then.
     */
    private var recorder: MyRecorder? = null
    /**
     * Reassigned whenever the selected track changes, so code must read this field at call time
     * instead of holding on to an earlier instance.
     */
    private lateinit var mediaPlayer: MediaPlayer
    /**
     * Bound to the main looper, so posted blocks run where views and LiveData values may be
     * written.
     */
    lateinit var handler: Handler
    /**
     * Request code passed with the microphone permission request.
     */
    private val PERMISSION_ID = 1000
    /**
     * Scoped to the activity, so the track selection, grade and functionsUnlocked values are shared
     * with the activity's other fragments.
     */
    private val bassMeterViewModel: BassMeterViewModel by activityViewModels()
    /**
     * Every use goes through ?., so a null repository just skips hiding the premium button and
     * setting offer places.
     */
    private var ecosystemRepository: EcosystemRepository? = null
    lateinit var audioManager: AudioManager
    /**
     * Local copy of the view model's LiveData, read synchronously in the start click. It is false
     * until the first emission arrives.
     */
    private var functionsUnlocked: Boolean = false
    /**
     * One instance shared by all buffers: setBytes must come before the getters, which read the
     * bytes just set.
     */
    lateinit var freqDbCalculator: FreqDbCalculator

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created before the view exists because onViewCreated reads it right away.
        ecosystemRepository = EcosystemDependencyFactory.provideEcosystemRepository(requireContext())

        freqDbCalculator = FreqDbCalculator()
        handler = Handler(Looper.getMainLooper())
        mediaPlayer = MediaPlayer()

        // The player starts on the bundled raw resource until a track is chosen in onStart's
        // observer.
        mediaPlayer = MediaPlayer.create(
            context,
            Uri.parse("android.resource://" + context?.packageName + "/raw/amvalenine_x_horus_conzept")
        )

        audioManager = this.context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Hands over the stop and show-grade actions. Both read binding, which is assigned only a
        // few lines below.
        mediaPlayerStopTrack(
            mediaPlayer,
            { buttonStopBehaviour() }, inflater,
            requireContext()
        ) { showGrad() }

        _binding = FragmentMainScreenBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hides the premium button when a subscription is already recorded. onResume repeats the
        // check.
        if (ecosystemRepository?.subscriptionPurchased == true) {
            binding.premiumButon.visibility = View.GONE
        }

        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed.
        bassMeterViewModel.functionsUnlocked.observe(viewLifecycleOwner, Observer {
            functionsUnlocked = it
            Log.i("IT", it.toString())
        })

        // These lists live as long as the view; each test starts them empty.
        val frequencyList = arrayListOf<Double>()
        val arrayBass = arrayListOf<Int>()
        val arrayDb = arrayListOf<Int>()

        val getFrequencyCallBack = object : GetFrequencyCallBack {
            // Each buffer produces one frequency and one decibel sample.
            override fun onBufferAvailable(buffer: ByteArray) {
                freqDbCalculator.setBytes(buffer)
                val frequency = freqDbCalculator.getFrequency()
                val decibels = freqDbCalculator.soundDb().toInt()

                // Buffers 1–20 each add a frequency. The 21st finds 20 entries and clears the list
                // without adding, so bass is then computed over an empty window before the cycle
                // restarts.
                if (frequencyList.size >= 20) {
                    frequencyList.clear()
                } else {
                    frequencyList.add(frequency)
                }

                val bass = freqDbCalculator.getBass(frequencyList).toInt()

                // arrayDb and arrayBass grow together, so both stay the same length and stop at
                // 200 entries.
                if (arrayDb.size >= 200) {
                    // enough samples collected for the final grade
                } else {
                    arrayDb.add(decibels)
                    arrayBass.add(bass)
                }

                // Recomputed on every buffer over everything collected so far, so the grade keeps
                // moving until 200 samples are in and is then fixed for that test.
                val finalGrad = freqDbCalculator.finalGrad(arrayDb, arrayBass)
                // Captured now because the list keeps changing before the posted block runs.
                // Without this, the == 10 check would see a later size.
                val windowSize = frequencyList.size

                // LiveData.setValue and view writes both need the main thread, so all UI output
                // goes through this post.
                handler.post {
                    Log.i("GRAD", finalGrad.toString())
                    bassMeterViewModel.finalGradViewModel.value = finalGrad

                    // The bass readout refreshes only when the window held exactly 10 entries
                    // after this buffer, which is once per 21-buffer cycle. The decibel readout
                    // below refreshes on every buffer.
                    if (windowSize == 10) {
                        binding.bassCount.text = bass.toString()
                        binding.bassProgress.progress = bass
                    }
                    binding.decibelCount.text = decibels.toString()
                    binding.decibelsProgress.progress = decibels
                }
            }
        }

        // The bars' maximum equals the stream's maximum, so a bar's progress maps one to one to a
        // volume index passed to setStreamVolume.
        val streamMax: Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val streamCurrent: Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        Log.i("CURRENTVALUE", streamCurrent.toString())
        Log.i("CURRENTVALUE", streamMax.toString())
        binding.rightVolume.changeVolumeRight.max = streamMax
        binding.leftVolume.changeVolumeLeft.max = streamMax

        // Both bars are seeded with the current volume and share the music stream's maximum.
        binding.leftVolume.changeVolumeLeft.progress = streamCurrent
        binding.rightVolume.changeVolumeRight.progress = streamCurrent

        Log.i("SEEKBAR", streamMax.toString())

        // Draws the indicators once for the starting volume, before any bar is touched.
        volumeBehaviour(
            streamMax,
            streamCurrent,
            binding.rightVolume.firstValueRight,
            binding.rightVolume.secondValueRight,
            binding.rightVolume.thirdValueRight,
            binding.rightVolume.fourValueRight,
            binding.rightVolume.fiveValueRight,
            binding.rightVolume.sixValueRight,
            binding.rightVolume.sevenValueRight,
            binding.rightVolume.eightValueRight,
            binding.leftVolume.firstValueLeft,
            binding.leftVolume.secondValueLeft,
            binding.leftVolume.thirdValueLeft,
            binding.leftVolume.fourValueLeft,
            binding.leftVolume.fiveValueLeft,
            binding.leftVolume.sixValueLeft,
            binding.leftVolume.sevenValueLeft,
            binding.leftVolume.eightValueLeft
        )

        // Either bar passes its new value to volumeBehaviour with both sides' eight indicator
        // views, so moving one bar redraws both indicator rows. The other bar's progress is not
        // moved.
        binding.rightVolume.changeVolumeRight.setOnSeekBarChangeListener(object : OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, progresChange: Int, p2: Boolean) {
                Log.i("SEEKBAR", progresChange.toString())
                volumeBehaviour(
                    streamMax, progresChange,
                    binding.rightVolume.firstValueRight,
                    binding.rightVolume.secondValueRight,
                    binding.rightVolume.thirdValueRight,
                    binding.rightVolume.fourValueRight,
                    binding.rightVolume.fiveValueRight,
                    binding.rightVolume.sixValueRight,
                    binding.rightVolume.sevenValueRight,
                    binding.rightVolume.eightValueRight,
                    binding.leftVolume.firstValueLeft,
                    binding.leftVolume.secondValueLeft,
                    binding.leftVolume.thirdValueLeft,
                    binding.leftVolume.fourValueLeft,
                    binding.leftVolume.fiveValueLeft,
                    binding.leftVolume.sixValueLeft,
                    binding.leftVolume.sevenValueLeft,
                    binding.leftVolume.eightValueLeft
                )
                // Flags 0 changes the stream volume without showing the system volume panel.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progresChange, 0)
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }

        })
        binding.leftVolume.changeVolumeLeft.setOnSeekBarChangeListener(object : OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, progresChange: Int, p2: Boolean) {
                volumeBehaviour(
                    streamMax, progresChange,
                    binding.rightVolume.firstValueRight,
                    binding.rightVolume.secondValueRight,
                    binding.rightVolume.thirdValueRight,
                    binding.rightVolume.fourValueRight,
                    binding.rightVolume.fiveValueRight,
                    binding.rightVolume.sixValueRight,
                    binding.rightVolume.sevenValueRight,
                    binding.rightVolume.eightValueRight,
                    binding.leftVolume.firstValueLeft,
                    binding.leftVolume.secondValueLeft,
                    binding.leftVolume.thirdValueLeft,
                    binding.leftVolume.fourValueLeft,
                    binding.leftVolume.fiveValueLeft,
                    binding.leftVolume.sixValueLeft,
                    binding.leftVolume.sevenValueLeft,
                    binding.leftVolume.eightValueLeft
                )
                // Same handling as the right bar, minus the log line.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progresChange, 0)
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }

        })

        // Without microphone permission the click only asks for it. The user has to press start
        // again after granting.
        binding.startTest.setOnClickListener {
            if (checkPermission()) {
                frequencyList.clear(); arrayBass.clear(); arrayDb.clear()
                // While functionsUnlocked, as last observed from the view model, is true, the test
                // starts with no daily count.
                if (functionsUnlocked) {
                    // A fresh recorder is built around the same callback and lists for each test.
                    recorder = MyRecorder(getFrequencyCallBack)
                    buttonStartBehaviour()
                    logEvent("start.test")

                } else {
                    // Limited number of tests per day, reset once the stored date has passed
                    recorder = MyRecorder(getFrequencyCallBack)
                    val now = Calendar.getInstance()

                    // A futureDate of 0 means no window is stored yet. The first locked start
                    // opens a 24-hour window (86400000 ms) with 2 tests.
                    if (AppPreferences.futureDate == 0L) {
                        AppPreferences.futureDate =
                            now.timeInMillis + 86400000L
                        AppPreferences.sPCounter = 2
                    }
                    // The reset comes before the checks, so the first click after the window has
                    // passed starts the first of two new tests. When now equals futureDate
                    // exactly, neither the reset nor the start runs.
                    if (now.timeInMillis > AppPreferences.futureDate) {
                        AppPreferences.sPCounter = 2
                        AppPreferences.futureDate = now.timeInMillis + 86400000
                    }
                    // Runs before the start check, so an exhausted counter records the offer place
                    // and the test does not start in the same click.
                    if (AppPreferences.sPCounter == 0) {
                        ecosystemRepository?.setOfferPlace("test")
                        logEvent("test")
                    }
                    if (now.timeInMillis < AppPreferences.futureDate && AppPreferences.sPCounter > 0) {
                        // Counted before starting, so a test is charged even if it is stopped at
                        // once.
                        AppPreferences.minusCounter()
                        buttonStartBehaviour()
                    }
                }
            } else {
                requestPermission()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The view outlives a stop, so the previous start's observers go before new ones come.
        bassMeterViewModel.actualTrackViewModel.removeObservers(viewLifecycleOwner)
        bassMeterViewModel.finalGradViewModel.removeObservers(viewLifecycleOwner)
        // The observer also fires on registration with the current value, so each onStart rebuilds
        // the player for the selected track.
        bassMeterViewModel.actualTrackViewModel.observe(viewLifecycleOwner, Observer {
            // A null track falls back to the bundled raw resource. Otherwise the player is rebuilt
            // from the selected track's uri, and the one it replaces is released.
            mediaPlayer.release()
            if (it == null) {
                mediaPlayer = MediaPlayer.create(
                    context,
                    Uri.parse("android.resource://" + context?.packageName + "/raw/amvalenine_x_horus_conzept")
                )
                // Registers the stop and show-grade actions on the new player, because the earlier
                // registration belonged to the player just released.
                mediaPlayerStopTrack(
                    mediaPlayer,
                    { buttonStopBehaviour() }, LayoutInflater.from(requireContext()),
                    requireContext()
                ) { showGrad() }
            } else {
                mediaPlayer = MediaPlayer.create(context, Uri.parse(it.uri))
                mediaPlayerStopTrack(
                    mediaPlayer,
                    { buttonStopBehaviour() }, LayoutInflater.from(requireContext()),
                    requireContext()
                ) { showGrad() }
            }
            // A null track sets null text, which shows as empty.
            binding.trackName.text = it?.trackName
        })

        // Fed by the buffer callback's posts, so the grade text follows the running grade during a
        // test.
        bassMeterViewModel.finalGradViewModel.observe(viewLifecycleOwner, Observer {
            binding.grad.text = it.toString()
        })

        // Listeners are set again on each onStart. setOnClickListener replaces the previous one,
        // so they never stack.
        binding.stopTest.setOnClickListener {
            buttonStopBehaviour()
        }

        // The overlay, the grade and the final count each dismiss the grade view when tapped.
        binding.invisibleBackground.setOnClickListener {
            hideGrad()
        }
        binding.grad.setOnClickListener {
            hideGrad()
        }
        binding.finalCount.setOnClickListener {
            hideGrad()
        }

        binding.options.setOnClickListener {
            // Shown only while the fragment is attached to an activity.
            activity?.supportFragmentManager?.let {
                val bottomSheetFragment = OptionsFragment()
                bottomSheetFragment.show(it, "TrackTAG")
            }
        }

        binding.tracks.setOnClickListener {
            logEvent("track.list")
            activity?.supportFragmentManager?.let {
                val bottomSheetFragment = TrackBottomSheetFragment()
                bottomSheetFragment.show(it, "TrackTAG")
            }
            // The information view stays hidden for the rest of this view's life once the track
            // list has been opened.
            binding.information.visibility = View.GONE
        }

        binding.premiumButon.setOnClickListener {
            // Rechecked on click because the subscription can change after the view was set up.
            if (ecosystemRepository?.subscriptionPurchased == true) {
                binding.premiumButon.visibility = View.GONE
            } else {
                ecosystemRepository?.setOfferPlace("premium")
                logEvent("premium")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Ends any running test when the fragment leaves the foreground, stopping recording and
        // playback and restoring the start button.
        buttonStopBehaviour()
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on each resume, so a purchase made while paused hides the button on return.
        if (ecosystemRepository?.subscriptionPurchased == true) {
            binding.premiumButon.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is owned by this view's lifetime. Track changes release earlier players in
        // the onStart observer.
        mediaPlayer.release()
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(android.Manifest.permission.RECORD_AUDIO),
            PERMISSION_ID
        )
    }

    private fun checkPermission(): Boolean {
        // Only RECORD_AUDIO is checked, because the recorder needs the microphone.
        return ActivityCompat.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Starts playback and recording together, and locks options, tracks and premium so settings
     * can't change mid-test.
     */
    private fun buttonStartBehaviour() {
        mediaPlayer.start()
        recorder?.start()
        binding.premiumButon.isClickable = false
        binding.options.isClickable = false

        binding.tracks.isClickable = false
        binding.startTest.visibility = View.GONE
        binding.startTest.isClickable = false
        binding.stopTest.visibility = View.VISIBLE
        binding.stopTest.isClickable = true
    }

    internal fun buttonStopBehaviour() {
            recorder?.stop()
            mediaPlayer.stop()
            // After stop(), a MediaPlayer must be prepared again before start(), so this keeps the
            // next buttonStartBehaviour playable.
            mediaPlayer.prepare()
            // Undoes every change buttonStartBehaviour made, field by field.
            binding.options.isClickable = true
            binding.tracks.isClickable = true
            binding.premiumButon.isClickable = true
            binding.stopTest.visibility = View.GONE
            binding.stopTest.isClickable = false
            binding.startTest.visibility = View.VISIBLE
            binding.startTest.isClickable = true
    }

    internal fun showGrad() {
            // Dims the start button under the overlay. hideGrad restores full opacity.
            binding.startTest.alpha = 0.3f
            binding.invisibleBackground.visibility = View.VISIBLE
            binding.grad.visibility = View.VISIBLE
            binding.finalCount.visibility = View.VISIBLE
    }

    private fun hideGrad() {
        // Reverses showGrad exactly, leaving the start button as buttonStopBehaviour left it.
        binding.startTest.alpha = 1f
        binding.invisibleBackground.visibility = View.GONE
        binding.grad.visibility = View.GONE
        binding.finalCount.visibility = View.GONE
    }
}
