// Stand-in for the RxGallery library (no registry serves it): starts the system's pick-image and
// photo-capture intents through the activity's result registry and emits what comes back; a
// cancelled pick or capture completes without a value.
package com.marchinram.rxgallery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import io.reactivex.Observable
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

object RxGallery {

    private val requests = AtomicInteger()

    fun gallery(activity: ComponentActivity): Observable<List<Uri>> {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        return startForResult(activity, intent) { data ->
            val clip = data?.clipData
            if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri }
            else listOfNotNull(data?.data)
        }.filter { it.isNotEmpty() }
    }

    fun photoCapture(activity: ComponentActivity): Observable<Uri> {
        val folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val photo = Uri.fromFile(File(folder, "capture_${System.currentTimeMillis()}.jpg"))
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photo)
        return startForResult(activity, intent) { photo }
    }

    private fun <T : Any> startForResult(
        activity: ComponentActivity,
        intent: Intent,
        onOk: (Intent?) -> T
    ): Observable<T> = Observable.create { emitter ->
        lateinit var launcher: ActivityResultLauncher<Intent>
        launcher = activity.activityResultRegistry.register(
            "RxGallery#" + requests.incrementAndGet(),
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher.unregister()
            if (result.resultCode == Activity.RESULT_OK) emitter.onNext(onOk(result.data))
            emitter.onComplete()
        }
        emitter.setCancellable { launcher.unregister() }
        launcher.launch(intent)
    }
}
