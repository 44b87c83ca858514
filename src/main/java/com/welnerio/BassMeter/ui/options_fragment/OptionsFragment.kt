/*
 * Shows a bottom-sheet dialog with links to the privacy policy and terms of use, plus a close
 * button. onCreate applies the sheet theme, onCreateView inflates the binding, and onViewCreated
 * wires the taps. Each link tap reads its URL from a new GDPRManager and opens it with an
 * ACTION_VIEW intent only when the URL is not empty.
 */
package com.welnerio.BassMeter.ui.options_fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obrinex.gdpr.GDPRManager
import com.welnerio.BassMeter.R
import com.welnerio.BassMeter.databinding.FragmentOptionsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OptionsFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentOptionsBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding, so views can only be touched from
     * onCreateView onward.
     */
    private val binding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the sheet picks up this theme.
        this.setStyle(STYLE_NORMAL,R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOptionsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.privacyPolicy.setOnClickListener{
            val url = GDPRManager().privacyUrl
            // An empty URL makes the tap do nothing rather than firing an intent with an empty
            // Uri.
            if(url.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
        }
        binding.termsOfUse.setOnClickListener{
            val url = GDPRManager().tosUrl
            if(url.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
        }
        binding.closeOptions.setOnClickListener{
            this.dismiss()
        }
    }


    companion object {
        const val OPTION_TAG = "OptionTAG"
    }
}
