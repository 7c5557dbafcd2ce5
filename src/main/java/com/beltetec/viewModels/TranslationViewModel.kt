package com.beltetec.viewModels

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

/**
 * Languages are identified by Int codes, and results arrive through translatedText.
 */
interface TranslationViewModel {
    val loading: ObservableField<Boolean>
    val translatedText: MutableLiveData<String>
    var onResult:((language: String) -> Unit)?
    var onError:(() -> Unit)?
    fun translate(text:String, original: Int, language: Int)
}
