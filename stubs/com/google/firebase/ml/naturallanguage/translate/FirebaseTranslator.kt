// Stand-in for Firebase ML Kit's on-device translator (no registry serves it): hands on to Debian's
// apertium. A language int is its place in the app's language list (English 11, Spanish 13); a
// "model" is an installed apertium pair, named with ISO 639-3 codes (eng-spa).
package com.google.firebase.ml.naturallanguage.translate

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.util.Locale

class FirebaseTranslatorOptions private constructor(val sourceLanguage: Int, val targetLanguage: Int) {

    class Builder {
        private var sourceLanguage = 0
        private var targetLanguage = 0

        fun setSourceLanguage(language: Int) = apply { sourceLanguage = language }

        fun setTargetLanguage(language: Int) = apply { targetLanguage = language }

        fun build() = FirebaseTranslatorOptions(sourceLanguage, targetLanguage)
    }
}

class FirebaseTranslator(options: FirebaseTranslatorOptions) {

    private val pair = iso3(options.sourceLanguage) + "-" + iso3(options.targetLanguage)

    /**
     * Never downloads: this fails unless apertium already lists the pair, unlike ML Kit, which
     * fetches a missing model.
     */
    fun downloadModelIfNeeded(): Task<Void> {
        return try {
            if (run("-l").lines().any { it.trim() == pair }) Tasks.forResult(null)
            else Tasks.forException(IllegalStateException("no apertium pair $pair"))
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    /**
     * Runs apertium on the calling thread and returns a finished Task, unlike ML Kit's background
     * translation.
     */
    fun translate(text: String): Task<String> {
        return try {
            Tasks.forResult(run("-u", pair, input = text).trim())
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    private fun run(vararg args: String, input: String = ""): String {
        val process = ProcessBuilder(listOf("apertium") + args).start()
        process.outputStream.use { it.write(input.toByteArray()) }
        val output = process.inputStream.bufferedReader().use { it.readText() }
        if (process.waitFor() != 0) throw IOException("apertium ${args.joinToString(" ")} failed")
        return output
    }

    companion object {
        private val CODES = listOf(
            "af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el", "en", "eo", "es", "et",
            "fa", "fi", "fr", "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id", "is", "it", "ja",
            "ka", "kn", "ko", "lt", "lv", "mk", "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru",
            "sk", "sl", "sq", "sv", "sw", "ta", "te", "th", "tl", "tr", "uk", "ur", "vi", "zh"
        )

        private fun iso3(language: Int): String = Locale(CODES[language]).isO3Language
    }
}
