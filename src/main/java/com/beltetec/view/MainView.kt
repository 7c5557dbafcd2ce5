/*
 * Runs the main screen, where the user captures or picks an image and the text in it is handed to
 * the view model for recognition. Injection in onAttach supplies the factory for the
 * fragment-scoped view model. onCreateView builds the binding and the disposable set, and
 * onViewCreated and the click handlers then fill that set. The view model answers through the
 * loading stream and the onResult and onError callbacks; a result moves to the translation screen
 * with the text and language in a bundle. A banner ad is shown on every view, and an interstitial
 * appears when the arguments carry isSaved set to true.
 */
package com.beltetec.view

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.marchinram.rxgallery.RxGallery
import com.beltetec.R
import com.beltetec.databinding.MainViewBinding
import com.beltetec.utils.toFlowable
import com.beltetec.viewModels.MainViewModelImpl
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.io.File
import javax.inject.Inject

class MainView : Fragment() {
    lateinit var viewModel: MainViewModelImpl

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModelImpl::class.java)
    }


    lateinit var viewBinding: MainViewBinding
    private var adView: AdView? = null
    private lateinit var disposables: CompositeDisposable

    lateinit var rxPermissions: RxPermissions

    private var interstitialAd: InterstitialAd? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached to the container here, because the fragment manager adds the
        // returned view itself.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.main_view, container, false)
        // Collects every subscription this view starts; all are disposed together in
        // onDestroyView.
        disposables = CompositeDisposable()
        return viewBinding.root
    }

    private fun showInterAds() {
        // A fresh interstitial is built on each call; loading runs asynchronously, and display is
        // left to the listener.
        interstitialAd = InterstitialAd(context, getString(R.string.interstitial_ads))
        interstitialAd?.setAdListener(object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad?) {
            }

            override fun onAdClicked(ad: Ad?) {
            }

            override fun onInterstitialDismissed(ad: Ad?) {
            }

            override fun onError(ad: Ad?, adError: AdError?) {
            }

            override fun onAdLoaded(ad: Ad?) {
                if (interstitialAd == null && !interstitialAd?.isAdLoaded!!) {
                    return
                }

                // The ad shows as soon as it finishes loading, with no user action.
                interstitialAd?.show()
            }

            override fun onLoggingImpression(ad: Ad?) {
            }

        })
        interstitialAd?.loadAd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val argument = arguments
        // Bundle.getBoolean returns false when the key is absent, so only an explicit isSaved of
        // true triggers the interstitial.
        if (argument != null && argument.getBoolean("isSaved")) showInterAds()

        rxPermissions = RxPermissions(activity!!)
        disposables += rxPermissions.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).subscribe {
            createFolder()
        }

        // Each emitted loading value is logged and passed to showLoading.
        disposables += viewModel.loading.toFlowable().subscribe { loading ->
            Log.d(TAG, loading.toString())
            showLoading(loading)
        }

        // Both callbacks are set again on every view creation, so navigation goes through this
        // view's controller.
        viewModel.onResult = { text, language ->
            val bundle = Bundle()
            bundle.putString(KEY_TEXT, text)
            bundle.putString(KEY_LAN, language)
            findNavController().navigate(R.id.mainToTransaltionView, bundle)
        }

        viewModel.onError = {
            showError("Sorry this language don't support or text was not detected")
        }

        // A new banner is built for each view and placed inside the adView container of the
        // layout.
        adView = AdView(
            context,
            getString(R.string.banner_id),
            AdSize.BANNER_HEIGHT_50
        )

        viewBinding.adView.addView(adView)

        adView?.loadAd()

        viewBinding.camera.setOnClickListener {
            openCamera()
        }

        viewBinding.gallery.setOnClickListener {
            openGallery()
        }

        viewBinding.settings.setOnClickListener {
            findNavController().navigate(R.id.mainToSettingsView)
        }
    }

    private fun openCamera() {
        disposables += rxPermissions.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).subscribe { granted ->
            // The capture starts only once every permission is granted, and its result URI goes
            // straight to analyzeImage.
            if (granted) disposables += RxGallery.photoCapture(activity!!).subscribe { uri ->
                analyzeImage(uri)
            }
        }
    }

    /**
     * Only the first URI in the returned list is analyzed.
     */
    private fun openGallery() {
        disposables += rxPermissions.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).subscribe { granted ->
            if (granted) disposables += RxGallery.gallery(activity!!)
                .subscribe { list -> analyzeImage(list[0]) }
        }
    }


    private fun createFolder() {
        // The folder sits at the root of external storage, and mkdirs also creates any missing
        // parent directories.
        val folder = File(Environment.getExternalStorageDirectory(), "SuperOCR")
        if (!folder.exists()) {
            folder.mkdirs()
        }
    }

    internal fun analyzeImage(image: Uri) {
        // The image is read from the URI into the form that detectText takes.
        val imageFire = FirebaseVisionImage.fromFilePath(context!!, image)
        viewModel.detectText(imageFire)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A disposed CompositeDisposable rejects later additions, which is why onCreateView builds
        // a new one for each view.
        disposables.dispose()
    }

    companion object {
        /**
         * These are the bundle keys under which onResult passes the language and the recognized
         * text.
         */
        const val KEY_LAN = "KEY_LAN"
        const val KEY_TEXT = "KEY_TEXT"
        const val TAG = "MainView"
        /**
         * The fragment carries no arguments, so isSaved reads as false and no interstitial is
         * shown.
         */
        fun newInstance(): MainView {
            return MainView()
        }
    }
}
