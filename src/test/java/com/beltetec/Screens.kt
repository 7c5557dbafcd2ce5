/*
 * Helpers the Robolectric tests share. startApp grants storage and camera permissions before it
 * builds MainActivity, then drains the main looper. The extension functions reach the
 * NavHostFragment, its current destination id and the fragment it shows. idleUntil and
 * openTranslation move the app forward, and snackbarText reads a shown snackbar.
 */
package com.beltetec

import android.Manifest
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.beltetec.view.MainActivity
import com.beltetec.view.MainView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test helpers: start the app as the system does and look at what it shows. */

fun startApp(): MainActivity {
    // Granted before setup runs, so the activity starts with all three permissions already held.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

fun MainActivity.navHost() = supportFragmentManager.primaryNavigationFragment as NavHostFragment

fun MainActivity.destination() = navHost().navController.currentDestination?.id

/**
 * The !! throws if the NavHostFragment has no primary child yet.
 */
fun MainActivity.screen(): Fragment = navHost().childFragmentManager.primaryNavigationFragment!!

/** Runs the main looper until the condition holds, while background work goes on (30 s at most). */
fun idleUntil(condition: () -> Boolean) {
    val end = System.nanoTime() + 30_000_000_000L
    while (!condition()) {
        check(System.nanoTime() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        // The sleep lets work on other threads progress between looper drains. The deadline is
        // checked before each pass, so a condition that never holds ends in an
        // IllegalStateException with "timed out".
        Thread.sleep(20)
    }
}

/** Opens the translation screen the way a finished scan does: through MainView's onResult. */
fun MainActivity.openTranslation(text: String, language: String) {
    (screen() as MainView).viewModel.onResult!!(text, language)
    shadowOf(Looper.getMainLooper()).idle()
}

fun MainActivity.snackbarText(): String? =
    findViewById<TextView>(R.id.snackbar_text)?.text?.toString()
