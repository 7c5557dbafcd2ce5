/*
 * Robolectric checks of saving. A save from the translation screen or from its edit sheet must
 * write exactly one PDF into the SuperOCR folder of external storage, with the shown or edited
 * text on page one. The app must then return to the main view marked as saved. Each test clicks
 * through the views' bindings and idles the main looper so posted navigation and dialog work
 * finish before asserting. The back buttons and an unwritable folder are covered too.
 */
package com.beltetec

import android.os.Environment
import android.widget.TextView
import com.beltetec.view.EditPageView
import com.beltetec.view.MainActivity
import com.beltetec.view.MainView
import com.beltetec.view.TraslationView
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SaveTest {

    private fun savedText(): String {
        // listFiles returns null when the folder does not exist, so a missing folder fails here
        // with a NullPointerException.
        val pdfs = File(Environment.getExternalStorageDirectory(), "SuperOCR").listFiles()!!
        assertEquals(1, pdfs.size)
        // Names are eight digits, an underscore and six digits, for example 12345678_123456.pdf.
        assertTrue(pdfs[0].name.matches(Regex("\\d{8}_\\d{6}\\.pdf")))
        // iText numbers pages from 1.
        return PdfTextExtractor.getTextFromPage(PdfReader(pdfs[0].path), 1)
    }

    private fun assertBackOnMainViewSaved(activity: MainActivity) {
        assertEquals(R.id.mainView, activity.destination())
        // The main view must have received an isSaved argument set to true.
        assertTrue((activity.screen() as MainView).requireArguments().getBoolean("isSaved"))
        // A single main view entry in the back stack shows the app went back to the existing
        // screen instead of pushing a second one.
        assertEquals(1, activity.navHost().navController.backStack.count { it.destination.id == R.id.mainView })
    }

    @Test
    fun saveWritesTheShownTextToAPdfAndReturnsToMainView() {
        val activity = startApp()
        activity.openTranslation("Hello world", "en")
        (activity.screen() as TraslationView).viewBinding.save.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("Hello world", savedText())
        assertEquals("Your file saved successful", activity.snackbarText())
        assertBackOnMainViewSaved(activity)
    }

    private fun openEditPage(activity: MainActivity): EditPageView {
        activity.openTranslation("Hello world", "en")
        (activity.screen() as TraslationView).viewBinding.edit.performClick()
        ShadowLooper.idleMainLooper()
        // The edit page is a dialog fragment found by the tag EditPageView, not a navigation
        // destination.
        return activity.supportFragmentManager.findFragmentByTag("EditPageView") as EditPageView
    }

    @Test
    fun theEditPageSavesTheEditedText() {
        val activity = startApp()
        val page = openEditPage(activity)
        val edit = page.viewBinding.edit
        assertEquals("Hello world", edit.text.toString())
        // The cursor must start at the end of the prefilled text.
        assertEquals(edit.text.length, edit.selectionStart)

        edit.setText("Hello edited world")
        page.viewBinding.save.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("Hello edited world", savedText())
        // A successful save also dismisses the sheet.
        assertNull(activity.supportFragmentManager.findFragmentByTag("EditPageView"))
        assertBackOnMainViewSaved(activity)
    }

    @Test
    fun theEditPagesBackButtonDismissesIt() {
        val activity = startApp()
        openEditPage(activity).viewBinding.back.performClick()
        ShadowLooper.idleMainLooper()

        assertNull(activity.supportFragmentManager.findFragmentByTag("EditPageView"))
        // Back on the sheet only dismisses it; navigation stays on the translation screen.
        assertEquals(R.id.traslationView, activity.destination())
    }

    @Test
    fun backFromTranslationReturnsToMainView() {
        val activity = startApp()
        activity.openTranslation("Hello world", "en")
        (activity.screen() as TraslationView).viewBinding.back.performClick()
        ShadowLooper.idleMainLooper()
        assertBackOnMainViewSaved(activity)
    }

    @Test
    fun aPdfThatCannotBeWrittenIsReportedAndTheScreensStay() {
        val activity = startApp()
        // No folder can be made where a file stands, so no PDF can be written.
        File(Environment.getExternalStorageDirectory(), "SuperOCR")
            .apply { deleteRecursively(); writeText("") }
        val page = openEditPage(activity)
        page.viewBinding.save.performClick()
        ShadowLooper.idleMainLooper()

        // After the failed write, the same sheet instance is still shown.
        assertSame(page, activity.supportFragmentManager.findFragmentByTag("EditPageView"))
        // The error snackbar is looked up inside the sheet's own dialog window, and the activity
        // must show none.
        val onSheet = page.requireDialog().findViewById<TextView>(R.id.snackbar_text)
        assertEquals("Sorry, the file was not saved", onSheet?.text?.toString())
        assertNull(activity.snackbarText())

        page.viewBinding.back.performClick()
        ShadowLooper.idleMainLooper()
        (activity.screen() as TraslationView).viewBinding.save.performClick()
        ShadowLooper.idleMainLooper()

        // Saving from the translation screen fails the same way, but it reports on the activity
        // and stays on that screen.
        assertEquals("Sorry, the file was not saved", activity.snackbarText())
        assertEquals(R.id.traslationView, activity.destination())
    }
}
