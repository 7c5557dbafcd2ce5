package com.beltetec.view

import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfWriter
import com.beltetec.R
import com.beltetec.databinding.EditPageViewBinding
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Full-screen editor for recognized text that saves the edit as a PDF.
 */
class EditPageView : BaseDialogSheetFragement() {

    companion object {
        const val TAG = "EditPageView"
        const val KEY_TEXT = "KEY_TEXT"

        fun newInstance(text: String): EditPageView {
            return EditPageView().apply {
                arguments = Bundle().apply {
                    putString(KEY_TEXT, text)
                }
            }
        }
    }

    lateinit var viewBinding: EditPageViewBinding
    private lateinit var disposables: CompositeDisposable
    private var adView: AdView? = null
    private var text: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.edit_page_view,
            container,
            false
        )
        disposables = CompositeDisposable()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            text = requireArguments().getString(KEY_TEXT)
            viewBinding.edit.setText(text)
            // Puts the cursor after the last character of the loaded text.
            viewBinding.edit.setSelection(viewBinding.edit.text.length)
        }

        // A new banner is created and loaded each time the view is created.
        adView = AdView(context, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50)
        viewBinding.adView.addView(adView)
        adView?.loadAd()

        viewBinding.save.setOnClickListener {
            if (saveToPdf(viewBinding.edit.text.toString())) {
                dismiss()
                showSuccess("Your file saved successful")
            } else {
                // The sheet covers the activity, so the error shows on the sheet, which stays open
                // with the edit.
                Snackbar.make(viewBinding.root, "Sorry, the file was not saved", Snackbar.LENGTH_LONG)
                    .show()
            }
        }
        viewBinding.back.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Writes the text as one centred paragraph to SuperOCR/<timestamp>.pdf under external storage,
     * then returns to mainView. Document and I/O errors are logged, not rethrown, and return false.
     */
    private fun saveToPdf(text: String): Boolean {
        // Create a new Document.
        val document = Document()
        try {

            // Specify the path of the file to save.
            val storageDir: File = File(Environment.getExternalStorageDirectory().absolutePath + "/" + "SuperOCR")
            val current = Date()
            // Second resolution. Two saves within the same second get the same name, and the later
            // one overwrites the earlier file.
            val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss")
            val stringDate: String = dateFormat.format(current)

            if (!storageDir.exists()) {
                // mkdirs also creates any missing parent folders.
                storageDir.mkdirs()
            }

            val file = File(storageDir, "$stringDate.pdf")

            // Get the PdfWriter instance.
            PdfWriter.getInstance(document, FileOutputStream(file))

            // Open the document, fill it with text, and close it.
            document.open()

            // Embedded font with Identity-H encoding.
            val cyrillicFont = BaseFont.createFont("/assets/arial.ttf", BaseFont.IDENTITY_H, true)

            // Size in points.
            val fontSize = 30f
            val font = Font(cyrillicFont, fontSize)

            // Create a paragraph with the specified text and font.
            val paragraph = Paragraph(text, font)

            // Align the paragraph to the center.
            paragraph.alignment = Element.ALIGN_CENTER

            // Add the paragraph to the document.
            document.add(paragraph)

        } catch (e: DocumentException) {
            Log.e("PDFCreator", "DocumentException:$e")
            return false
        } catch (e: IOException) {
            Log.e("PDFCreator", "ioException:$e")
            return false
        } finally {
            // Closing in finally runs even when writing throws.
            document.close()
        }
        showSuccess("Your file saved successful")
        // Popping mainView inclusively replaces it with a fresh one carrying isSaved=true, rather
        // than stacking a second copy.
        findNavController().navigate(
            R.id.mainView, Bundle().apply { putBoolean("isSaved", true) }, NavOptions.Builder().setPopUpTo(
                R.id.mainView,
                true
            ).build()
        )
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        adView?.destroy()
        // disposables is lateinit, so onCreateView must have run before this point.
        disposables.dispose()
    }
}
