// Stand-in for Firebase ML Kit's FirebaseVision (no registry serves it): only the members the app
// calls. Its on-device text recognizer hands on to tess4j and Debian's tesseract.
package com.google.firebase.ml.vision

import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer

class FirebaseVision private constructor() {

    val onDeviceTextRecognizer: FirebaseVisionTextRecognizer
        get() = FirebaseVisionTextRecognizer()

    companion object {
        private val INSTANCE = FirebaseVision()

        // Works without a FirebaseApp, unlike ML Kit.
        @JvmStatic
        fun getInstance(): FirebaseVision = INSTANCE
    }
}
