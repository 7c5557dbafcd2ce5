/*
 * Starts MainActivity without granting anything, unlike startApp, to check the first run. mainView
 * is shown with camera, gallery and settings buttons. The activity asks for write storage, read
 * storage and camera, in that order. Only after a granted answer does the SuperOCR folder appear
 * in external storage.
 */
package com.beltetec

import android.Manifest
import android.content.pm.PackageManager
import android.os.Environment
import androidx.navigation.fragment.NavHostFragment
import com.beltetec.view.MainActivity
import com.beltetec.view.MainView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startShowsMainViewAndMakesTheFolderOncePermissionsAreGranted() {
        // Built directly, not through startApp, so no permission is held yet.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        val navHost = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        assertEquals(R.id.mainView, navHost.navController.currentDestination?.id)
        val mainView = navHost.childFragmentManager.primaryNavigationFragment as MainView
        assertNotNull(mainView.viewBinding.camera)
        assertNotNull(mainView.viewBinding.gallery)
        assertNotNull(mainView.viewBinding.settings)

        val folder = File(Environment.getExternalStorageDirectory(), "SuperOCR")
        // The folder must be absent before the grant, or the final assertion would prove nothing.
        assertFalse(folder.exists())
        val request = shadowOf(activity).lastRequestedPermission
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        // Compared as lists, so the order of the requested permissions matters.
        assertEquals(permissions.toList(), request.requestedPermissions.toList())

        // Granted in the shadow application first, because calling onRequestPermissionsResult by
        // itself does not change what checkSelfPermission reports.
        shadowOf(activity.application).grantPermissions(*permissions)
        activity.onRequestPermissionsResult(
            request.requestCode, permissions, IntArray(3) { PackageManager.PERMISSION_GRANTED }
        )
        // No looper drain runs between the callback and this check, so the folder is made
        // synchronously on that path.
        assertTrue(folder.isDirectory)
    }
}
