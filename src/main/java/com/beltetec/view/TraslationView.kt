/*
 * Shows text received through fragment arguments with its source language, and lets the user
 * translate it into a chosen language, edit it in a bottom sheet, or save it as a PDF. The view
 * model is fetched in onAttach right after injection, bound to the layout in onCreateView, and
 * observed in onViewCreated, where the loading stream feeds showLoading and onError shows a
 * message. ChooseLanguage reports a pick through onLanguage, which starts a translation.
 * translatedText in the view model is the shared value that saving writes out and editing starts
 * from.
 */
package com.beltetec.view

import android.content.Context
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
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfWriter
import com.beltetec.R
import com.beltetec.databinding.TranslationViewBinding
import com.beltetec.models.Language
import com.beltetec.utils.listOfLanguages
import com.beltetec.utils.toFlowable
import com.beltetec.viewModels.TranslationViewModelImpl
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

/**
 * Implementing the callback lets the ChooseLanguage sheet hand the picked language back to
 * onLanguage.
 */
class TraslationView : Fragment(), ChooseLanguage.OnChooseLanguageCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewBinding: TranslationViewBinding
    lateinit var viewModel: TranslationViewModelImpl
    /**
     * This is set from arguments in onViewCreated and used as the input to every translation
     * request.
     */
    private var text: String? = null
    private var originalLanguage: String? = null
    private var currentLanguage: Language? = null
    private lateinit var disposables: CompositeDisposable
    /**
     * The injected bundle is reused as navigation arguments, and isSaved is set on it before each
     * return to the main screen.
     */
    @Inject
    lateinit var bundle:Bundle

    private var adView: AdView? = null


    companion object {
        fun newInstance(): TraslationView {
            return TraslationView()
        }

        const val TAG = "TraslationView"
        const val KEY_TEXT = "KEY_TEXT"
        const val KEY_LAN = "KEY_LAN"
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set when the next statement
        // uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Scoping the view model to this fragment keeps the same instance, and its translatedText,
        // across configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(TranslationViewModelImpl::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding =
            DataBindingUtil.inflate(inflater, R.layout.translation_view, container, false)
        viewBinding.viewModel = viewModel
        disposables = CompositeDisposable()
        // A lifecycle owner lets the binding observe lifecycle-aware values of the view model and
        // update the views as they change.
        viewBinding.lifecycleOwner=this
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            text = arguments?.getString(KEY_TEXT)
            originalLanguage = arguments?.getString(KEY_LAN)
            // The source language and the text for the view model are only set when KEY_LAN is
            // present; currentLanguage stays null if no listed language has that code.
            originalLanguage?.let {
                viewBinding.originalLanguage.text = originalLanguage
                currentLanguage = listOfLanguages().firstOrNull { language ->
                    language.code == originalLanguage
                }
                viewModel.translatedText.value = text
            }
            Log.d(TAG, currentLanguage.toString())
        }

        adView = AdView(context, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50).also {
            viewBinding.adView.addView(it)
            it.loadAd()
        }

        // Each loading value is logged and passed to showLoading, and the subscription joins
        // disposables so onDestroy ends it.
        disposables += viewModel.loading.toFlowable().subscribe {
            Log.d(TAG, it.toString())
            showLoading(it)
        }
        // Every translation failure shows the same fixed message, and the error value itself is
        // not used.
        viewModel.onError = {
            showError("Sorry, the text could not be translated")
        }
        viewBinding.back.setOnClickListener {

            // The shared bundle carries isSaved=true to the main screen, and the old main screen
            // is popped inclusively first.
            bundle.putBoolean("isSaved",true)
            findNavController().navigate(
                R.id.transaltionToMainToView,
                bundle,
                NavOptions.Builder().setPopUpTo(R.id.mainView, true).build()
            )
        }
        viewBinding.save.setOnClickListener {
            // This saves whatever translatedText holds now, which is the argument text until a
            // translation or edit replaces it.
            saveToPdf(viewModel.translatedText.value)
        }
        viewBinding.translateLanguage.setOnClickListener {
            handleLanguage()
        }
        viewBinding.edit.setOnClickListener {
            handleEditPage()
        }
    }

    private fun handleLanguage() {
        // The sheet is created with 0 and shown on the activity's fragment manager, and the user's
        // pick comes back through onLanguage.
        val bottomSheetDialog = ChooseLanguage.newInstance(0)
        activity?.supportFragmentManager?.beginTransaction()?.let {
            bottomSheetDialog.show(it, "ChooseLanguage")
        }
    }

    private fun handleEditPage() {
        // Calling toString on a null value gives the string "null", so the sheet always receives a
        // non-null string.
        val bottomSheetDialog = EditPageView.newInstance(viewModel.translatedText.value.toString())
        activity?.supportFragmentManager?.beginTransaction()?.let {
            bottomSheetDialog.show(it, "EditPageView")
        }
    }

    /**
     * Writes to a SuperOCR folder on external storage, named by the yyyyMMdd_HHmmss timestamp, so
     * two saves within the same second use the same file name. A failed write shows an error and
     * stays on this screen.
     */
    private fun saveToPdf(text: String?) {
        val document = Document()
        try {
            val path =
                Environment.getExternalStorageDirectory().absolutePath + "/" + "SuperOCR"
            val dir = File(path)
            val date = Date()
            // The pattern uses the default locale and yields 15 characters before ".pdf", 8 for
            // the date, 1 underscore and 6 for the time.
            val stringDate = SimpleDateFormat("yyyyMMdd_HHmmss").format(date)
            if (!dir.exists())
                dir.mkdirs()

            val file = File(dir, "$stringDate.pdf")

            // The writer must be attached to the document before open(), and open() must come
            // before add().
            PdfWriter.getInstance(document, FileOutputStream(file))
            document.open()
            // Embedding the font with Identity-H encoding lets the PDF hold characters beyond
            // Latin-1, which translated text in many scripts needs.
            val baseFont =
                BaseFont.createFont(
                    "/assets/arial.ttf",
                    BaseFont.IDENTITY_H, true
                )
            // The text is written as one 30-point paragraph, centred on the page.
            val font = Font(baseFont, 30f)
            val paragraph = Paragraph(text, font)
            paragraph.alignment = Element.ALIGN_CENTER
            document.add(paragraph)

        } catch (de: DocumentException) {
            Log.e("PDFCreator", "DocumentException:$de")
            showError("Sorry, the file was not saved")
            return
        } catch (ioe: IOException) {
            Log.e("PDFCreator", "ioException:$ioe")
            showError("Sorry, the file was not saved")
            return
        } finally {
            // This close runs on success and on both error paths, including the early returns, and
            // it finishes writing the file.
            document.close()
        }
        // This is reached only when no exception was caught. It then navigates straight to the
        // mainView destination rather than through an action.
        showSuccess("Your file saved successful")

        bundle.putBoolean("isSaved",true)
        findNavController().navigate(
            R.id.mainView,
            bundle,
            NavOptions.Builder().setPopUpTo(R.id.mainView, true).build()
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onLanguage(dialog: ChooseLanguage, language: Language) {
        // The sheet is dismissed before the label update and the translation request. For example,
        // the code "en" shows as "En".
        dialog.dismiss()
        // Capitalize the language code: first letter upper case, the rest lower case
        viewBinding.translateLanguage.text = language.code?.substring(0, 1)?.toUpperCase()
            .plus(language.code?.substring(1)?.toLowerCase())
        // Translates the argument text, not any edits, from the source language to the chosen one;
        // text and currentLanguage must be non-null or the !! throws.
        viewModel.translate(text!!, currentLanguage?.language!!, language.language!!)
    }
}
