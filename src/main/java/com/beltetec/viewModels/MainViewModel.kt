/*
 * The contract for recognizing text in an image and then detecting its language, with a loading
 * flag and callbacks.
 */
package com.beltetec.viewModels

import androidx.databinding.ObservableField

import com.google.firebase.ml.vision.common.FirebaseVisionImage

interface MainViewModel {
    val loading: ObservableField<Boolean>
    var onError:(() -> Unit)?
    var onResult:((text: String,  language: String) -> Unit)?
    fun languageDetect(text: String)
    fun detectText(firebaseVisionImage: FirebaseVisionImage)
}
