/*
 * Wraps a captured bitmap with an optional document type, a generated id and its size at
 * construction. cropAndCompress cuts a centred band whose height depends on the type, then shrinks
 * it until its PNG encoding is at most 3 MiB. toByteArray encodes the receiver as PNG.
 */
package ixvilix.documents

import android.content.res.Resources
import android.graphics.Bitmap
import android.util.TypedValue
import com.ixvilix.docv.core.ui.DocumentType
import java.io.ByteArrayOutputStream
import ixvilix.common.generateUuid

class DocumentImage(bitmap: Bitmap, documentType: DocumentType?) : CapturedImage {
    internal val documentType: DocumentType? = documentType

    internal val imageId: String = generateUuid()

    override val bitmap: Bitmap = bitmap

    internal val width: Int = bitmap.getWidth()

    internal val height: Int = bitmap.getHeight()

    internal fun cropAndCompress(parcel: CapturedImage): DocumentImage {
        // Works on the passed image, not on the receiver, and a non-DocumentImage argument throws
        // ClassCastException.
        val source = parcel as DocumentImage
        val imageBitmap = source.bitmap
        val type = source.documentType
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, Resources.getSystem().displayMetrics)
        // Height-to-width ratio of the crop for the document type
        val aspectRatio = when {
            type == null || type == DocumentType.NONE -> 1.5f
            type.ordinal < 3 -> 0.704f
            else -> 0.6306075f
        }
        // For example, at 3 px per dp the margin is 72 px. A 1080x1920 bitmap whose type ordinal
        // is under 3 then gives a band 936 px wide and about 659 px high, starting near y 630. A
        // bitmap shorter than the band makes createBitmap throw.
        val cropWidth = imageBitmap.width - margin * 2
        val cropHeight = aspectRatio * cropWidth
        val cropped = Bitmap.createBitmap(imageBitmap, margin.toInt(), ((imageBitmap.height - cropHeight) / 2).toInt(), cropWidth.toInt(), cropHeight.toInt())
        var result = DocumentImage(cropped, source.documentType)

        // Shrink the image until its PNG encoding is at most 3 MiB
        val stream = ByteArrayOutputStream()
        result.bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val sizeInMb = stream.toByteArray().size.toFloat() / 1048576
        if (!(sizeInMb < 3.0f)) {
            var scaled = result.bitmap
            // The same factor is used on every pass, so a 6 MiB PNG scales both sides by 0.45 and
            // repeats until it is at most 3 MiB. An encoding of exactly 3 MiB still enters this
            // loop once.
            val scale = 3.0f * 0.9 / sizeInMb
            var scaledStream: ByteArrayOutputStream
            do {
                scaled = Bitmap.createScaledBitmap(scaled, (scaled.width * scale).toInt(), (scaled.height * scale).toInt(), true)
                scaledStream = ByteArrayOutputStream()
                scaled.compress(Bitmap.CompressFormat.PNG, 100, scaledStream)
            } while (scaledStream.toByteArray().size / 1048576f > 3.0f)
            result = DocumentImage(scaled, source.documentType)
        }
        return result
    }

    internal fun toByteArray(): ByteArray {
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream)
        return stream.toByteArray()
    }
}
