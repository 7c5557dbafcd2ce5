/*
 * Shows a settings screen with a back button, two buttons that open legal pages in an outside app,
 * and a banner ad. onCreateView inflates the data-bound layout and creates the disposable
 * container, onViewCreated wires the click listeners and attaches the ad, and onDestroy disposes
 * the container.
 */
package com.beltetec.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.beltetec.R
import com.beltetec.databinding.SettingsViewBinding
import io.reactivex.disposables.CompositeDisposable

class SettingsView : Fragment() {

    lateinit var viewBinding: SettingsViewBinding

    private lateinit var disposables: CompositeDisposable

    private var adView: AdView? = null


    companion object {
        fun newInstance(): SettingsView {
            return SettingsView()
        }

        const val TAG = "SettingsView"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before onViewCreated reads its views; attachToRoot is false
        // because the fragment manager adds the returned root to the container itself.
        viewBinding =
            DataBindingUtil.inflate(inflater, R.layout.settings_view, container, false)
        disposables = CompositeDisposable()

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.back.setOnClickListener {
            // setPopUpTo with inclusive true clears the back stack up to and including mainView
            // before the action runs, so pressing back afterwards cannot return here.
            findNavController().navigate(
                R.id.settingsToMainToView,
                null,
                NavOptions.Builder().setPopUpTo(R.id.mainView, true).build()
            )
        }

        viewBinding.terms.setOnClickListener {
            openUrl("https://app-legal.example/terms.html")
        }

        viewBinding.privacy.setOnClickListener {
            openUrl("https://app-legal.example/privacy.html")
        }

        // The banner has a fixed 50 dp height and is added to the placeholder before loading
        // starts; adView keeps the reference.
        adView = AdView(context, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50).also {
            viewBinding.adView.addView(it)
            it.loadAd()
        }
    }

    private fun openUrl(url: String) {
        // ACTION_VIEW hands the parsed address to whichever installed app handles it, such as a
        // browser.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }


    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
