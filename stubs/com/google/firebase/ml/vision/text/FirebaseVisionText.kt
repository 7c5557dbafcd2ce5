// Stand-in for Firebase ML Kit's text recognition (no registry serves it): the recognizer hands on
// to tess4j and Debian's tesseract (English data), and answers through a real Task.
package com.google.firebase.ml.vision.text

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import net.sourceforge.tess4j.Tesseract
import java.io.ByteArrayInputStream
import java.io.IOException
import javax.imageio.ImageIO

/**
 * Holds only the full text, while ML Kit's FirebaseVisionText also gives text blocks.
 */
class FirebaseVisionText(val text: String)

class FirebaseVisionTextRecognizer {

    fun processImage(image: FirebaseVisionImage): Task<FirebaseVisionText> {
        return try {
            val picture = ImageIO.read(ByteArrayInputStream(image.bytes))
                ?: throw IOException("not an image")
            val tesseract = Tesseract().apply {
                setDatapath(TESSDATA)
                setLanguage("eng")
            }
            Tasks.forResult(FirebaseVisionText(tesseract.doOCR(picture).trim()))
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    companion object {
        // Debian's tesseract data; a wrong path crashes the native library instead of throwing.
        private const val TESSDATA = "/usr/share/tesseract-ocr/5/tessdata"
    }
}
