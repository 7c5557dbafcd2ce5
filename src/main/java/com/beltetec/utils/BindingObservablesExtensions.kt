/*
 * Adapts Android data-binding fields and Firebase ML Kit task callbacks into RxJava Flowables.
 * Each Firebase helper starts its ML Kit task on subscription, sends the task's result through
 * onNext on success and passes failures to tryOnError. translateText for a language pair expects
 * downloadModelIfNeeded to have succeeded for that pair.
 */
package com.beltetec.utils

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import com.google.firebase.ml.naturallanguage.languageid.FirebaseLanguageIdentificationOptions
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslatorOptions
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.text.FirebaseVisionText
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

// Emits the current non-null value, then every later non-null change of the field.
fun <T> ObservableField<T>.toFlowable(): Flowable<T> {
    // LATEST keeps only the newest value that downstream has not yet requested, so rapid field
    // changes may be skipped instead of buffered without bound.
    return Flowable.create({ subscriber ->

        this.get()?.let {
            subscriber.onNext(it)
        }

        val callback = object : Observable.OnPropertyChangedCallback()
        {
            override fun onPropertyChanged(observable: Observable, propertyId: Int)
            {
                // An exception thrown while reading or emitting ends the stream with onError
                // instead of escaping into the data-binding callback.
                try {
                    this@toFlowable.get()?.let {
                        subscriber.onNext(it)
                    }
                }
                catch (e: Exception) {
                    subscriber.onError(e)
                }
            }
        }

        // Cancelling the subscription unregisters the callback, so the field stops holding a
        // reference to the subscriber.
        subscriber.setCancellable { this@toFlowable.removeOnPropertyChangedCallback(callback) }
        this.addOnPropertyChangedCallback(callback)
    }, BackpressureStrategy.LATEST)
}

/**
 * Runs on-device text recognition on the given image; each success emits one FirebaseVisionText.
 */
fun detectImageText(firebasevisionImage: FirebaseVisionImage) : Flowable<FirebaseVisionText>
{
    return Flowable.create({emitter->
        FirebaseVision.getInstance()
            .onDeviceTextRecognizer
            .processImage(firebasevisionImage)
            .addOnSuccessListener {firebaseVisionText->
                emitter.onNext(firebaseVisionText)
            }
            .addOnFailureListener { exception->
                emitter.tryOnError(exception)
            }
    },BackpressureStrategy.LATEST)
}

/**
 * Identifies the language of the text as a language code; only candidates with confidence of at
 * least 0.1 are considered.
 */
fun lanDetect(text:String) : Flowable<String>
{
    return Flowable.create({emitter->
        FirebaseNaturalLanguage.getInstance()
            .getLanguageIdentification(FirebaseLanguageIdentificationOptions.Builder()
                .setConfidenceThreshold(0.1f)
                .build())
            .identifyLanguage(text)
            .addOnSuccessListener {langcode->
                emitter.onNext(langcode)
            }
            .addOnFailureListener { exception->
                emitter.tryOnError(exception)
            }
    },BackpressureStrategy.LATEST)
}
/**
 * original and needTranslate are ML Kit integer language ids for source and target; true is
 * emitted once that pair's model is on the device.
 */
fun downloadModelIfNeeded(original:Int,needTranslate:Int) : Flowable<Boolean>
{
    return Flowable.create({emitter->

        FirebaseNaturalLanguage.getInstance()
            .getTranslator(FirebaseTranslatorOptions.Builder()
                .setSourceLanguage(original)
                .setTargetLanguage(needTranslate)
                .build())
            .downloadModelIfNeeded()
            .addOnSuccessListener {
                emitter.onNext(true)
            }
            .addOnFailureListener {
                // tryOnError drops the failure if the subscriber has already cancelled, rather
                // than raising it as an undeliverable error.
                emitter.tryOnError(it)
            }
    },BackpressureStrategy.LATEST)
}

/**
 * Builds a translator for the pair on each call and emits the translated string.
 */
fun translateText(text:String,original: Int,needTranslate: Int) : Flowable<String>
{
    return Flowable.create({emitter->

        FirebaseNaturalLanguage.getInstance()
            .getTranslator(FirebaseTranslatorOptions.Builder()
                .setSourceLanguage(original)
                .setTargetLanguage(needTranslate)
                .build())
            .translate(text).addOnSuccessListener {
                emitter.onNext(it)
            }
            .addOnFailureListener {
                emitter.tryOnError(it)
            }
    },BackpressureStrategy.LATEST)
}
