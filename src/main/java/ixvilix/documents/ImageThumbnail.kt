/*
 * Makes a 320x320 thumbnail. It crops a centred band inset 5 dp on each side, with a height of
 * 0.75 of its width, then scales it to a square without filtering, which stretches it vertically.
 * The result has type NONE.
 */
package ixvilix.documents

import android.content.res.Resources
import android.graphics.Bitmap
import android.util.TypedValue
import com.ixvilix.docv.core.ui.DocumentType

internal fun createThumbnail(parcel: CapturedImage): DocumentImage {
    val imageBitmap = (parcel as DocumentImage).bitmap
    val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, Resources.getSystem().displayMetrics)
    val cropWidth = imageBitmap.width - margin * 2
    val cropHeight = 0.75f * cropWidth
    val cropped = Bitmap.createBitmap(imageBitmap, margin.toInt(), ((imageBitmap.height - cropHeight) / 2).toInt(), cropWidth.toInt(), cropHeight.toInt())
    val thumbnail = Bitmap.createScaledBitmap(cropped, 320, 320, false)
    return DocumentImage(bitmap = thumbnail, documentType = DocumentType.NONE)
}
