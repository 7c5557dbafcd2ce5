// Stand-in for Firebase ML Kit's FirebaseVisionImage (no registry serves it): holds the encoded
// image read through the context's content resolver.
package com.google.firebase.ml.vision.common

import android.content.Context
import android.net.Uri
import java.io.FileNotFoundException
import java.io.IOException

class FirebaseVisionImage private constructor(val bytes: ByteArray) {

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun fromFilePath(context: Context, imageUri: Uri): FirebaseVisionImage {
            val stream = context.contentResolver.openInputStream(imageUri)
                ?: throw FileNotFoundException(imageUri.toString())
            // Keeps the encoded bytes, while ML Kit decodes a bitmap here.
            return FirebaseVisionImage(stream.use { it.readBytes() })
        }
    }
}
