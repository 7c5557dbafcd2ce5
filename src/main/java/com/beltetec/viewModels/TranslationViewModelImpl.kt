/*
 * Translates text between two languages identified by Int codes, and makes sure the needed model
 * is available first. translate sets loading to true and calls downloadModelIfNeeded on the io
 * scheduler. It then chains translateText through flatMap. On success it posts the text to
 * translatedText and clears loading. Failures clear loading and call onError. onCleared disposes
 * the subscriptions.
 */
package com.beltetec.viewModels

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.beltetec.services.UserService
import com.beltetec.utils.downloadModelIfNeeded
import com.beltetec.utils.translateText

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class TranslationViewModelImpl @Inject constructor(
    val userService: UserService
): ViewModel(), TranslationViewModel {
    override var onResult: ((language: String) -> Unit)? = null
    override var onError: (() -> Unit)? = null
    private var disposables: CompositeDisposable = CompositeDisposable()
    override val translatedText: MutableLiveData<String> = MutableLiveData()
    override val loading = ObservableField<Boolean>()

    init {
        loading.set(false)
    }

    override fun translate(text:String, original: Int, language: Int) {
        // loading stays true until one of the two subscriber branches runs.
        loading.set(true)
        disposables += downloadModelIfNeeded(original, language)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                translateText(text, original, language)
            }
            .subscribe({
                loading.set(false)
                translatedText.value = it
            },{
                // A failure clears loading and reports through onError; translatedText keeps its
                // previous value.
                loading.set(false)
                onError?.let { it1 -> it1() }
            })
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
