// Stand-in for the RxPermissions library (no registry serves it): emits at once whether all the
// permissions are granted; otherwise asks the activity for them and emits the answer.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicInteger

class RxPermissions(private val activity: FragmentActivity) {

    fun request(vararg permissions: String): Observable<Boolean> {
        // An empty list emits true here, while RxPermissions throws IllegalArgumentException for
        // it.
        if (permissions.all {
                ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
            }) {
            return Observable.just(true)
        }
        return Observable.create { emitter ->
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            launcher = activity.activityResultRegistry.register(
                "RxPermissions#" + requests.incrementAndGet(),
                ActivityResultContracts.RequestMultiplePermissions()
            ) { granted ->
                launcher.unregister()
                emitter.onNext(granted.isNotEmpty() && granted.values.all { it })
                emitter.onComplete()
            }
            emitter.setCancellable { launcher.unregister() }
            launcher.launch(arrayOf(*permissions))
        }
    }

    companion object {
        private val requests = AtomicInteger()
    }
}
