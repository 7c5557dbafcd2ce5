// Stand-in for Firebase ML Kit's FirebaseNaturalLanguage (no registry serves it): hands out the
// language identifier (language-detector) and the translator (Debian's apertium).
package com.google.firebase.ml.naturallanguage

import com.google.firebase.ml.naturallanguage.languageid.FirebaseLanguageIdentification
import com.google.firebase.ml.naturallanguage.languageid.FirebaseLanguageIdentificationOptions
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslator
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslatorOptions

class FirebaseNaturalLanguage private constructor() {

    fun getLanguageIdentification(options: FirebaseLanguageIdentificationOptions) =
        FirebaseLanguageIdentification(options.confidenceThreshold)

    fun getTranslator(options: FirebaseTranslatorOptions) = FirebaseTranslator(options)

    companion object {
        private val INSTANCE = FirebaseNaturalLanguage()

        // Needs no FirebaseApp here, unlike ML Kit, which throws when no default FirebaseApp is
        // set up.
        @JvmStatic
        fun getInstance(): FirebaseNaturalLanguage = INSTANCE
    }
}
