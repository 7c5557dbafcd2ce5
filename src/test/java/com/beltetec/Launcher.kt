/*
 * A Robolectric run that builds MainActivity through its full start-up, lets queued main-thread
 * work finish, then draws the window's decor view into a bitmap and writes it as a PNG.
 */
package com.beltetec

import android.graphics.Bitmap
import android.graphics.Canvas
import com.beltetec.view.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Starts the app under Robolectric as the system does (App, then the launcher activity) and saves
 * a picture of its screen: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs posted tasks so the picture shows the settled first screen.
        ShadowLooper.idleMainLooper()
        val screen = activity.window.decorView
        // The window must be laid out first; a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target/screen.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to $file")
    }
}
