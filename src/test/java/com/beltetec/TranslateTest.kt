/*
 * Drives the translation screen end to end. openTranslation shows English text, openSheet taps the
 * language button and finds the ChooseLanguage sheet by its tag, and tap picks a row by its list
 * position. Translation finishes off the main thread, so the tests wait on viewModel.loading with
 * idleUntil and then drain the looper so the results reach the views. The last test checks that a
 * Language survives a Gson round trip.
 */
package com.beltetec

import androidx.recyclerview.widget.RecyclerView
import com.beltetec.models.Language
import com.beltetec.utils.listOfLanguages
import com.beltetec.view.ChooseLanguage
import com.beltetec.view.MainActivity
import com.beltetec.view.TraslationView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TranslateTest {

    private fun openSheet(activity: MainActivity): ChooseLanguage {
        (activity.screen() as TraslationView).viewBinding.translateLanguage.performClick()
        ShadowLooper.idleMainLooper()
        // If the sheet was not added under this tag, the lookup gives null and the cast fails.
        return activity.supportFragmentManager.findFragmentByTag("ChooseLanguage") as ChooseLanguage
    }

    private fun tap(sheet: ChooseLanguage, position: Int) {
        val list: RecyclerView = sheet.viewBinding.list
        // Scrolled first because a RecyclerView binds only rows near its visible window.
        // findViewHolderForAdapterPosition gives null for an unbound row, and !! turns that into
        // an exception.
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun englishTextTranslatedToSpanishChangesTheShownText() {
        val activity = startApp()
        activity.openTranslation("Hello world", "en")
        val translation = activity.screen() as TraslationView
        ShadowLooper.idleMainLooper()
        assertEquals("Hello world", translation.viewBinding.text.text.toString())

        val sheet = openSheet(activity)
        // The sheet lists 59 languages.
        assertEquals(59, sheet.viewBinding.list.adapter!!.itemCount)
        // Position 13 must be Spanish, since the label afterwards reads "Es".
        tap(sheet, 13)
        // loading turns false once the translation ends, on success and on failure alike.
        idleUntil { translation.viewModel.loading.get() == false }
        // A further drain delivers view updates posted after loading changes.
        ShadowLooper.idleMainLooper()

        assertEquals("Es", translation.viewBinding.translateLanguage.text.toString())
        assertEquals("Hola Mundo", translation.viewBinding.text.text.toString())
        // After a successful translation, both the sheet and the LOADING dialog are gone.
        assertNull(activity.supportFragmentManager.findFragmentByTag("ChooseLanguage"))
        assertNull(activity.supportFragmentManager.findFragmentByTag("LOADING"))
    }

    @Test
    fun aPairWithoutModelKeepsTheText() {
        val activity = startApp()
        activity.openTranslation("Hello world", "en")
        val translation = activity.screen() as TraslationView

        tap(openSheet(activity), 9) // German: apertium has no eng-deu
        idleUntil { translation.viewModel.loading.get() == false }
        ShadowLooper.idleMainLooper()

        assertEquals("De", translation.viewBinding.translateLanguage.text.toString())
        assertEquals("Hello world", translation.viewBinding.text.text.toString())
        // A failed pair still switches the label to De. It keeps the original text and reports the
        // failure through a snackbar.
        assertEquals("Sorry, the text could not be translated", activity.snackbarText())
        assertNull(activity.supportFragmentManager.findFragmentByTag("LOADING"))
    }

    @Test
    fun theSheetsCloseButtonDismissesIt() {
        val activity = startApp()
        activity.openTranslation("Hello world", "en")
        openSheet(activity).viewBinding.close.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("ChooseLanguage"))
    }

    @Test
    fun aLanguageKeepsItsIdAndCodeThroughGson() {
        // Index 11 of listOfLanguages. The copy parsed back from its JSON must equal the original.
        val english = listOfLanguages()[11]
        assertEquals(english, Gson().fromJson(Gson().toJson(english), Language::class.java))
    }
}
