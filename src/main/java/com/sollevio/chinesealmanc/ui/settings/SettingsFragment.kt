/*
 * Shows the settings screen, whose one wired action opens the privacy policy link through an
 * ACTION_VIEW intent for that URI. The binding exists from onCreateView until onDestroyView clears
 * it.
 */
package com.sollevio.chinesealmanc.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollevio.chinesealmanc.R
import com.sollevio.chinesealmanc.databinding.FragmentSettingsBinding

class SettingsFragment : Fragment() {

    private var _binding: FragmentSettingsBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)

        // 打开隐私政策网页
        binding.privacyPolicyOption.setOnClickListener {
            // startActivity throws ActivityNotFoundException when no installed app can view the
            // link, and nothing here catches it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_link))))
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // itself stays on the back stack.
        _binding = null
    }
}
