/*
 * Hosts the main screen and its purchase state. onCreate inflates the layout, forces light mode,
 * sets up the ecosystem repository and purchase manager, hands this activity's AudioHandler to the
 * shared view model and shows MainScreenFragment. onResume rereads the subscription state each
 * time the activity returns to the foreground. When a subscription is purchased, it unlocks
 * functions and hides the banner; otherwise it gives the banner container to the repository. The
 * repository field is nullable, so every call on it is skipped while it is null.
 */
package com.welnerio.BassMeter

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.welnerio.BassMeter.audio_calculation.AudioHandler
import com.welnerio.BassMeter.databinding.ActivityMainBinding
import com.welnerio.BassMeter.db.BassMeterDbViewModel
import com.welnerio.BassMeter.db.BassMeterViewModelFactory
import com.welnerio.BassMeter.ui.main_screen.BassMeterViewModel
import com.welnerio.BassMeter.ui.main_screen.MainScreenFragment
import com.welnerio.BassMeter.utils.AppPreferences
import com.welnerio.BassMeter.utils.delay
import com.welnerio.BassMeter.utils.isInternetAvailable
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.shared_ecosystem.data.logEvent
import com.brimetor.shared_ecosystem.di.EcosystemDependencyFactory

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private var ecosystemRepository: EcosystemRepository? = null
    /**
     * Built with the activity itself and stored in BassMeterViewModel during onCreate, so the view
     * model holds this same instance.
     */
    private val audioHandler: AudioHandler = AudioHandler(this)
    private val bassMeterViewModel: BassMeterViewModel by viewModels()
    /**
     * The factory takes the repository from the application object, so this cast throws unless the
     * application class is BassMeterApplication.
     */
    private val bassMeterDbViewModel: BassMeterDbViewModel by viewModels {
        BassMeterViewModelFactory((application as BassMeterApplication).repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        AppPreferences.getPreferences(applicationContext)
        ecosystemRepository =
            EcosystemDependencyFactory.provideEcosystemRepository(applicationContext)
        // Request products a second after start, only when online
        delay(lifecycleScope, 1000, isMainThread = true) {
            if (!isInternetAvailable(this@MainActivity)) return@delay
            ecosystemRepository?.setProductRequest()
        }
        // Runs at once, unlike the product request above, which waits one second.
        ecosystemRepository?.initPurchaseManager(this)
        logEvent("InitBalance")
        bassMeterViewModel.audioHandlerViewModel.value = audioHandler
        // The empty observer keeps allTracks observed for this activity's lifecycle even though
        // nothing here reads the values.
        bassMeterDbViewModel.allTracks.observe(this) {}
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_layout, MainScreenFragment()).commit()
    }

    override fun onResume() {
        super.onResume()
        // functionsUnlocked is true only when a subscription is purchased; a null repository counts
        // as not purchased.
        bassMeterViewModel.functionsUnlocked.value = ecosystemRepository?.getSubscriptionPurchased() ?: false
        // The purchase state is read a second time rather than reused from the line above; with a
        // null repository, neither branch's repository call runs.
        if (ecosystemRepository?.getSubscriptionPurchased() == true)
            binding.banerPlace.visibility = View.GONE
        else ecosystemRepository?.setViewContainerForBanner(binding.banerPlace)
    }
}
