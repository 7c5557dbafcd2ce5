/*
 * Recognizes text in an image, detects the language of that text and reports the outcome through
 * callbacks. detectText sets loading to true and passes the recognized text to languageDetect.
 * languageDetect clears loading, then calls onResult or onError. A failure at either stage also
 * clears loading and calls onError. Both chains do their work on the io scheduler and deliver on
 * the main thread, so callbacks and loading updates happen there. All subscriptions go into one
 * CompositeDisposable, which onCleared disposes.
 */
package com.beltetec.viewModels

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.beltetec.services.UserService
import com.beltetec.utils.detectImageText
import com.beltetec.utils.lanDetect

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class MainViewModelImpl @Inject constructor(
    val userService: UserService
): ViewModel(), MainViewModel {
    override var onError: (() -> Unit)? = null
    override var onResult: ((text: String,  language: String) -> Unit)? = null
    /**
     * Once this is disposed in onCleared, any subscription added to it later is disposed at once.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()
    override val loading = ObservableField<Boolean>()

    init {
        loading.set(false)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    override fun detectText(firebaseVisionImage: FirebaseVisionImage) {
        loading.set(true)
        disposables += detectImageText(firebaseVisionImage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // loading stays true at this point, because languageDetect clears it when
                // detection finishes.
                languageDetect(it.text)
            }, {
                loading.set(false)
                onError?.let { it1 -> it1() }
            })
    }

    override fun languageDetect(text: String) {
        disposables += lanDetect(text)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.set(false)
                // "und" means the language could not be determined
                if (it != "und") {
                    onResult?.let { it1 -> it1(text, it) }
                } else {
                    onError?.let { it1 -> it1() }
                }
            }, {
                loading.set(false)
                onError?.let { it1 -> it1() }
            })
    }
}
