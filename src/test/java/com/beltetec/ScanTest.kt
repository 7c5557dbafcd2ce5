/*
 * Robolectric checks of text recognition from gallery picks and camera captures, using pages drawn
 * on the fly. A readable page must open the translation screen holding the recognised sentence,
 * with en as its original language. A blank page or a file that is not an image must leave the
 * main view showing the error snackbar. In both outcomes the loading dialog must be gone. A last
 * test denies permissions and checks that neither button starts anything except the permission
 * request.
 */
package com.beltetec

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore
import com.beltetec.view.MainActivity
import com.beltetec.view.MainView
import com.beltetec.view.TraslationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanTest {

    private val sentence = "The quick brown fox jumps over the lazy dog"

    /** A PNG of black text on white (or a blank one), as a photo of a page would be. */
    private fun drawPage(file: File, text: String?): File {
        val bitmap = Bitmap.createBitmap(1200, 160, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        if (text != null) {
            // A baseline at y 100 with a 48-pixel text size keeps the glyphs inside the 160-pixel
            // height.
            canvas.drawText(text, 20f, 100f, Paint().apply { color = Color.BLACK; textSize = 48f; isAntiAlias = true })
        }
        // PNG is lossless, so the quality value of 100 does not change the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Always the same cache file, so each call overwrites the previous page.
     */
    private fun page(text: String?) =
        drawPage(File(RuntimeEnvironment.getApplication().cacheDir, "page.png"), text)

    /** Taps gallery on a started app and picks the file. */
    private fun pickFromGallery(picked: File): MainActivity {
        val activity = startApp()
        (activity.screen() as MainView).viewBinding.gallery.performClick()
        // Robolectric records the launched intent instead of opening a picker, and the test
        // answers it with the file's URI as the result data.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        return activity
    }

    @Test
    fun galleryScanOpensTheTranslationScreenWithTheTextAndItsLanguage() {
        val activity = pickFromGallery(page(sentence))
        // Waits for the translation destination before reading its view model.
        idleUntil { activity.destination() == R.id.traslationView }

        val translation = activity.screen() as TraslationView
        assertEquals(sentence, translation.viewModel.translatedText.value)
        assertEquals("en", translation.viewBinding.originalLanguage.text.toString())
        assertNull(activity.supportFragmentManager.findFragmentByTag("LOADING"))
    }

    @Test
    fun cameraScanOpensTheTranslationScreen() {
        val activity = startApp()
        (activity.screen() as MainView).viewBinding.camera.performClick()
        val capture = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The app names the photo file through EXTRA_OUTPUT, and the test draws the page into that
        // path as a camera would.
        val photo = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        drawPage(File(photo.path!!), sentence)

        // The result carries no data, since the photo is expected in the file named by
        // EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)
        idleUntil { activity.destination() == R.id.traslationView }

        assertEquals(sentence, (activity.screen() as TraslationView).viewModel.translatedText.value)
    }

    private fun assertScanFails(picked: File) {
        val activity = pickFromGallery(picked)
        idleUntil { activity.snackbarText() != null }
        assertEquals("Sorry this language don't support or text was not detected", activity.snackbarText())
        assertEquals(R.id.mainView, activity.destination())
        assertNull(activity.supportFragmentManager.findFragmentByTag("LOADING"))
    }

    @Test
    fun anImageWithoutTextEndsInTheErrorSnackbar() = assertScanFails(page(null))

    @Test
    fun aFileThatIsNoImageEndsInTheErrorSnackbar() = assertScanFails(
        File(RuntimeEnvironment.getApplication().cacheDir, "notes.txt").apply { writeText("no image") }
    )

    @Test
    fun deniedPermissionsStartNeitherCaptureNorPick() {
        // Built without startApp, so each click leads to a permission request that the loop
        // answers with three denied results.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = activity.screen() as MainView
        for (button in listOf(main.viewBinding.camera, main.viewBinding.gallery)) {
            button.performClick()
            val request = shadowOf(activity).lastRequestedPermission
            val denied = IntArray(3) { PackageManager.PERMISSION_DENIED }
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        }
        // Drains every recorded start. Robolectric logs permission requests as started intents
        // with the REQUEST_PERMISSIONS action, and that must be the only action seen.
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent?.action }
        assertEquals(listOf("android.content.pm.action.REQUEST_PERMISSIONS"), started.distinct().toList())
    }
}
