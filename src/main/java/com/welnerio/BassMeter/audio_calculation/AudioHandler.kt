/*
 * Lets a FragmentActivity pick an audio file after asking for storage read permission, and passes
 * the chosen file's path to a caller callback. A call to checkPermissionAndPickAudio stores the
 * two callbacks and requests the permission. A grant opens the audio picker, and a refusal runs
 * the denial callback. A successful pick turns the returned uri into a path through PathUtil.
 */
package com.welnerio.BassMeter.audio_calculation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.welnerio.BassMeter.utils.PathUtil

class AudioHandler(private var activity: FragmentActivity?) {

    private val pickAudioLauncher: ActivityResultLauncher<Intent>?
    private val requestAudioPermissionLauncher: ActivityResultLauncher<String>?
    private var audioPathReadyCallback: ((audioPath: String) -> Unit)? = null
    private var permissionDeniedCallback: (() -> Unit)? = null

    /**
     * Both launchers are registered at construction, because AndroidX allows registration only
     * before the activity is started.
     */
    init {
        pickAudioLauncher = activity?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data?.data
                val path = activity?.applicationContext?.let { context ->
                    PathUtil.getPath(context,uri!!)
                }

                audioPathReadyCallback?.invoke(path!!)
            }
        }

        requestAudioPermissionLauncher = activity?.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            if (it)
                pickAudio()
            else
                permissionDeniedCallback?.invoke()
        }
    }

    /**
     * Each call replaces the stored callbacks, so only the latest pair receives later results.
     */
    fun checkPermissionAndPickAudio(onSuccess: (audioPath: String) -> Unit, permissionDenied: () -> Unit) {

        audioPathReadyCallback = onSuccess
        permissionDeniedCallback = permissionDenied

        requestAudioPermissionLauncher?.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun pickAudio() {
        val pickAudio = Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
        pickAudioLauncher?.launch(pickAudio)
    }

    fun onDestroy() {
        activity = null
    }

}
