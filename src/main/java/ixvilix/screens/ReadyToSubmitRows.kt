/*
 * Draws parts of the ready-to-submit screen: one summary row per capture type, and the screen's
 * title block. RowItemView takes a shape, a document type and a session image type from the
 * CaptureUiType, then takes the latest capture of that type from the view model's session. It
 * crops that capture around its centre to a document-shaped rectangle and shows it with a
 * translucent overlay and a checkmark. A title sits beside the image, plus a caption for selfies.
 * Row height depends on screen width: wide screens get a fixed aspect ratio, and narrow ones wrap
 * their content. ScreenTitle stacks the screen's title and instruction texts.
 */
package ixvilix.screens

import android.content.res.Resources
import android.graphics.Bitmap
import android.util.TypedValue
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixvilix.docv.core.ui.DocumentType
import com.ixvilix.docv.core.ui.SessionImageType
import com.ixvilix.docv.sdk.R
import ixvilix.capture.ReadyToSubmitViewModel
import ixvilix.components.TextItem
import ixvilix.effects.CaptureUiType
import ixvilix.theme.AppTypographyHolder
import ixvilix.theme.ThemePalette

/**
 * testTag is put on the row and on both texts, so a test that looks it up can match several nodes.
 * The thumbnail uses the title string as its tag instead.
 */
@Composable
@Suppress("LongParameterList")
fun RowItemView(testTag: String, captureUiType: CaptureUiType, viewModel: ReadyToSubmitViewModel) {
    // The configuration width is a whole number of dp. Converting it with .dp allows the
    // comparison with maxWidth below.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Screens wider than this give rows a fixed aspect ratio. At 365dp or narrower, rows wrap
    // their content height.
    val maxWidth = 365.dp

    // Order matters here. The rounded Palette06 background is drawn before the padding, so it
    // fills the whole row, and the padding comes after aspectRatio, so it sits inside the
    // ratio-sized height. At 4.3 width to height, a 400dp-wide row is about 93dp tall.
    Row(
        modifier = Modifier
            .testTag(testTag)
            .fillMaxWidth()
            .background(
                ThemePalette.Palette06,
                RoundedCornerShape(dimensionResource(id = R.dimen.size_8))
            )
            .then(
                if (screenWidth > maxWidth) Modifier.aspectRatio(4.3f) else Modifier.wrapContentHeight()
            )
        .padding(dimensionResource(id = R.dimen.size_12)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each is assigned once in the branches below. shapeModifier styles the box behind the
        // thumbnail, and cropModifier shapes both the image and its overlay so the two match.
        val shapeModifier: Modifier
        val cropModifier: Modifier
        // A selfie gets a white circular backing and a square circular clip. Documents keep their
        // own shape with rounded corners.
        if (captureUiType == CaptureUiType.SELFIE) {
            shapeModifier = Modifier.background(Color.White, CircleShape)
            // The padding comes before the clip, so a size_4 ring of the white circle stays
            // visible around the photo. aspectRatio(1.0f) keeps the clip a true circle rather than
            // an oval.
            cropModifier = Modifier
                .padding(dimensionResource(id = R.dimen.size_4))
                .aspectRatio(1.0f)
                .clip(CircleShape)
        } else {
            // The empty Modifier gives documents no backing shape, so only the rounded clip on the
            // image shapes them.
            shapeModifier = Modifier
            cropModifier = Modifier.clip(RoundedCornerShape(dimensionResource(id = R.dimen.size_4)))
        }
        // The thumbnail column takes 24% of the row width, and the text column gets what is left
        // after the spacer.
        Column(
            modifier = Modifier.fillMaxWidth(fraction = 0.24f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box {
                // shapeModifier is applied after align, so the white selfie circle surrounds this
                // inner box, which takes its size from the image inside it.
                Box(modifier = Modifier
                    .align(Alignment.Center)
                    .then(shapeModifier))
                {
                    // Only the aspect ratio of this type is used below. A selfie yields null on
                    // purpose.
                    val documentType = when (captureUiType) {
                        // Both sides of a generic document use DRIVERS_LICENSE, so they are
                        // cropped with its aspect ratio.
                        CaptureUiType.DOCUMENT_BACK,
                        CaptureUiType.DOCUMENT_FRONT -> DocumentType.DRIVERS_LICENSE
                        CaptureUiType.PASSPORT -> DocumentType.PASSPORT
                        CaptureUiType.VISA -> DocumentType.VISA
                        CaptureUiType.TRAVEL_DOCUMENT -> DocumentType.TRAVEL_DOCUMENT
                        CaptureUiType.SELFIE -> null
                    }

                    // Only the back of a driver's licence reads DOCUMENT_BACK. Every other
                    // document shows its front.
                    val sessionImageType =  when (captureUiType) {
                        // The image type chooses which list captured returns below. DOCUMENT_FRONT
                        // is shared by four capture types.
                        CaptureUiType.DOCUMENT_BACK -> SessionImageType.DOCUMENT_BACK
                        CaptureUiType.DOCUMENT_FRONT,
                        CaptureUiType.PASSPORT,
                        CaptureUiType.VISA,
                        CaptureUiType.TRAVEL_DOCUMENT -> SessionImageType.DOCUMENT_FRONT
                        CaptureUiType.SELFIE -> SessionImageType.SELFIE
                    }

                    // captured is called each time this row composes, so the row shows the
                    // session's list as it stands at that composition.
                    val capturedImages = viewModel.session.captured(sessionImageType)

                    // Crop the latest capture to the document's aspect ratio, leaving a 24dp margin on each side
                    val bitmap = if(capturedImages.isEmpty()) null else {
                        // Only the most recent capture of this image type is shown. When nothing
                        // is captured, the bitmap stays null and the box shows no image, overlay
                        // or checkmark.
                        val bm = capturedImages.last().bitmap
                        // Converts 24dp to pixels using the system display metrics rather than the
                        // composition's density.
                        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, Resources.getSystem().displayMetrics)
                        // The value is multiplied by the crop width to get the crop height, so it
                        // is a height-to-width ratio. A selfie has no document type, so it falls
                        // to the same 1.5 as ASPECT_RATIO_8_5. For example, a 1080px-wide bitmap
                        // at density 3 gives a padding of 72px, a crop width of 936 and, at 1.5, a
                        // crop height of 1404.
                        val aspectRatio: Float = when(documentType?.aspectRatio) {
                            // With the same 936px crop width, 0.704 gives a crop height of 658px
                            // after truncation.
                            DocumentType.AspectRatio.ASPECT_RATIO_12_8 -> 0.704f
                            // With a 936px crop width, this gives 590px after truncation.
                            DocumentType.AspectRatio.ASPECT_RATIO_2_3 -> 0.6306075f
                            null, DocumentType.AspectRatio.ASPECT_RATIO_8_5 -> 1.5f
                        }

                        // padding is a Float in pixels, so cropWidth is the bitmap width less the
                        // margin on both sides, still as a Float.
                        val cropWidth = bm.width-2*padding
                        val cropHeight = aspectRatio*cropWidth

                        // The crop is centred vertically, so the top is (height - cropHeight) / 2.
                        // createBitmap throws IllegalArgumentException unless the rectangle lies
                        // inside the source. The bitmap must therefore be taller than the computed
                        // crop height and wider than twice the padding.
                        Bitmap.createBitmap(
                            bm,
                            padding.toInt(),
                            ((bm.height - cropHeight) / 2).toInt(),
                            cropWidth.toInt(),
                            cropHeight.toInt()
                        )
                    }

                    // let binds the cropped bitmap as it. The image, the overlay and the checkmark
                    // below share the inner Box and are stacked in declaration order.
                    bitmap?.let {
                        val originalImage = it.asImageBitmap()
                        // getTitleResId maps the capture type to its title string. That string is
                        // used here as the spoken description, and below as the image's test tag
                        // and the row's title.
                        val contentDescription = stringResource(id = ReadyToSubmitViewModel.getTitleResId(captureUiType))
                        // Crop fills the selfie circle. Fit keeps the whole document crop visible.
                        val contentScale = if (captureUiType == CaptureUiType.SELFIE) ContentScale.Crop else ContentScale.Fit

                        Image(
                            bitmap = originalImage,
                            contentDescription = contentDescription,
                            modifier = Modifier
                                .testTag(stringResource(id = ReadyToSubmitViewModel.getTitleResId(captureUiType)))
                                .then(cropModifier),
                            contentScale = contentScale
                        )

                        // Drawn after the image so it sits on top. matchParentSize makes it cover
                        // the same area as the image, and the clip matches the image's shape.
                        Box(modifier = Modifier
                            .then(cropModifier)
                            .matchParentSize()
                            .background(ThemePalette.Palette06.copy(alpha = 0.5f))) {}

                        // Declared last so the checkmark renders above the overlay.
                        Image(
                            modifier = Modifier
                                .testTag("Checkmark icon")
                                .wrapContentSize()
                                .align(Alignment.Center),
                            painter = painterResource(id = R.drawable.ic_check_mark),
                            contentDescription = "Checkmark icon"
                        )
                    }
                }
            }
        }
        // A size_16 gap separates the 24% thumbnail column from the text column.
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.size_16)))
        // The text column has no width modifier, so it takes its content's width within the space
        // the row has left.
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Top
        ) {
            // The title uses the same getTitleResId string as the thumbnail's description, in h6
            // with Palette13.
            TextItem(
                modifier = Modifier.testTag(testTag),
                text = stringResource(id = ReadyToSubmitViewModel.getTitleResId(captureUiType)),
                style = AppTypographyHolder.TYPOGRAPHY.h6,
                color = ThemePalette.Palette13,
                textAlign = TextAlign.Start,
            )
            // Only the selfie row carries the extra caption under its title.
            if (captureUiType == CaptureUiType.SELFIE) {
                // Padding before wrapContentWidth places the size_4 gap above the caption.
                TextItem(
                    modifier = Modifier
                        .testTag(testTag)
                        .padding(top = dimensionResource(id = R.dimen.size_4))
                        .wrapContentWidth(),
                    text = stringResource(id = R.string.READY_TO_SUBMIT_SELFIE_LABEL),
                    style = AppTypographyHolder.TYPOGRAPHY.caption,
                    color = ThemePalette.Palette11,
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
}

/**
 * Emits the title, a size_8 spacer and the instruction with no container of its own, so the
 * caller's layout arranges them. Inside a Column, they stack from top to bottom.
 */
@Composable
@Suppress("FunctionName")
fun ScreenTitle() {
    // fillMaxWidth with TextAlign.Start aligns the title to the start edge across the full width.
    TextItem(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag("Ready to submit title"),
        text = stringResource(id = R.string.READY_TO_SUBMIT_TITLE),
        style = AppTypographyHolder.TYPOGRAPHY.h3,
        color = ThemePalette.Palette13,
        textAlign = TextAlign.Start,
    )
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_8)))
    TextItem(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag("Ready to submit instruction"),
        text = stringResource(id = R.string.READY_TO_SUBMIT_INSTRUCTION),
        style = AppTypographyHolder.TYPOGRAPHY.body1,
        color = ThemePalette.Palette11,
        textAlign = TextAlign.Start,
    )
}
