/*
 * Drives the settings screen from the main view. The settings button navigates to settingsView.
 * The terms and privacy buttons start ACTION_VIEW intents for the legal pages. Back returns to
 * mainView without stacking a second copy.
 */
package com.beltetec

import android.content.Intent
import com.beltetec.view.MainView
import com.beltetec.view.SettingsView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun settingsOpensTermsAndPrivacyAndGoesBackToOneMainView() {
        val activity = startApp()
        (activity.screen() as MainView).viewBinding.settings.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.settingsView, activity.destination())
        val settings = activity.screen() as SettingsView
        assertEquals(1, settings.viewBinding.adView.childCount)

        settings.viewBinding.terms.performClick()
        // nextStartedActivity removes the oldest unread started intent, so each click's intent is
        // read before the next click.
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("https://app-legal.example/terms.html", terms.dataString)
        settings.viewBinding.privacy.performClick()
        assertEquals("https://app-legal.example/privacy.html", shadowOf(activity).nextStartedActivity.dataString)

        settings.viewBinding.back.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.mainView, activity.destination())
        // Counting mainView entries catches a back that pushes a new mainView instead of popping
        // to the old one.
        assertEquals(1, activity.navHost().navController.backStack.count { it.destination.id == R.id.mainView })
    }
}
