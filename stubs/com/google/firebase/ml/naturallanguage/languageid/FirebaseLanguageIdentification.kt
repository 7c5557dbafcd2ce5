// Stand-in for Firebase ML Kit's language identification (no registry serves it): hands on to
// language-detector 0.6 and answers "und" when no language reaches the confidence threshold.
package com.google.firebase.ml.naturallanguage.languageid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.optimaize.langdetect.LanguageDetector
import com.optimaize.langdetect.LanguageDetectorBuilder
import com.optimaize.langdetect.ngram.NgramExtractors
import com.optimaize.langdetect.profiles.LanguageProfileReader

class FirebaseLanguageIdentificationOptions private constructor(val confidenceThreshold: Float) {

    class Builder {
        private var confidenceThreshold = 0.5f

        fun setConfidenceThreshold(threshold: Float) = apply { confidenceThreshold = threshold }

        fun build() = FirebaseLanguageIdentificationOptions(confidenceThreshold)
    }
}

class FirebaseLanguageIdentification(private val confidenceThreshold: Float) {

    fun identifyLanguage(text: String): Task<String> {
        // Returns an already finished Task computed on the calling thread, unlike ML Kit, which
        // identifies in the background.
        return try {
            val best = detector.getProbabilities(text).firstOrNull { it.probability >= confidenceThreshold }
            Tasks.forResult(best?.locale?.language ?: UNDETERMINED)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    companion object {
        const val UNDETERMINED = "und"

        // The built-in profiles take about a second to load: once for the process.
        private val detector: LanguageDetector by lazy {
            LanguageDetectorBuilder.create(NgramExtractors.standard())
                .withProfiles(LanguageProfileReader().readAllBuiltIn())
                .build()
        }
    }
}
