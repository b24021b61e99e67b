/*
 * Shows a full-screen completion pop-up after a flow ends: a blue top band holds a hero image, and
 * the white lower area holds a title, two tappable text links and a restart button. Nothing is
 * composed unless shouldShowFlowComplete is true. The title and both links are built the same way.
 * The whole string resource is appended in gray, then the first occurrence of a highlight
 * substring, found with indexOf, is recoloured blue. For links, that same range also carries a
 * string annotation that the ClickableText onClick looks up at the tapped character offset.
 */
package com.ixvilix.app.view.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixvilix.app.view.MainActivity
import com.ixvilix.app.view.IxvilixAppConstants
import com.ixvilix.app.view.TestTags
import com.ixvilix.app.view.components.ButtonWithCornerRadius
import com.ixvilix.app.view.theme.blue_600
import com.ixvilix.app.view.theme.blue_700
import com.ixvilix.app.view.theme.gray_1000
import com.ixvilix.app.view.theme.ixvilixTypography
import com.ixvilix.docv.app.R

@Composable
fun FlowCompletePopUp(shouldShowFlowComplete: Boolean, activity: Activity) {
    // The context is read here during composition, because the button's click lambda runs later
    // and cannot read LocalContext itself.
    val context = LocalContext.current
    // When the flag is false the composable emits nothing, so a recomposition with false removes
    // the pop-up.
    if (shouldShowFlowComplete) {
        BoxWithConstraints(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            // The height comes from the device configuration, not from this box's constraints.
            // Screens taller than MIN_SCREEN_HEIGHT split the height 0.5/0.5 between the band and
            // the lower column; shorter screens use 0.4/0.6, giving the text and button more room.
            // Both pairs sum to 1.
            val screenHeight = LocalConfiguration.current.screenHeightDp.dp
            Column(
                modifier = Modifier
                    .fillMaxHeight(if (screenHeight > IxvilixAppConstants.MIN_SCREEN_HEIGHT) 0.5f else 0.4f)
                    .fillMaxWidth()
                    .background(color = blue_700)
                    .align(alignment = Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ImageContent()
            }
            // The Box is pinned to the bottom so the lower column sits beneath the blue band.
            Box(modifier = Modifier.align(Alignment.BottomCenter), contentAlignment = Alignment.TopStart) {
                Column(
                    modifier =
                    Modifier
                        .fillMaxHeight(if (screenHeight > IxvilixAppConstants.MIN_SCREEN_HEIGHT) 0.5f else 0.6f)
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(
                            start = dimensionResource(id = R.dimen.size_24),
                            top = dimensionResource(id = R.dimen.size_24),
                            end = dimensionResource(id = R.dimen.size_24),
                            bottom = dimensionResource(id = R.dimen.default_bottom_padding),
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    MainTitleView()
                    LearnMoreTextView()
                    SendEmailTextView()
                    // The weighted spacer absorbs whatever height the texts leave unused, which
                    // pushes the button to the bottom padding.
                    Spacer(
                        modifier =
                        Modifier
                            .weight(1f)
                            .background(Color.White),
                    )
                    // Starts MainActivity and then finishes the activity passed in, so the
                    // completion screen's activity is removed.
                    ButtonWithCornerRadius(
                        onClick = {
                            context.startActivity(Intent(context, MainActivity::class.java))
                            activity.finish()
                        },
                        buttonTitle = stringResource(R.string.start_again),
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .testTag(TestTags.TAG_INTRO_SCREEN_BUTTON),
                    )
                }
            }
        }
    }
}

@Composable
fun ImageContent() {
    // The column fills the band and arranges its content at the bottom, so the image rests on the
    // band's lower edge, with top padding below the band's top.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.demo_hero_image),
            contentDescription = stringResource(id = R.string.intro_screen_image),
            modifier = Modifier
                .wrapContentSize()
                .padding(top = dimensionResource(id = R.dimen.size_64))
                .testTag(TestTags.TAG_INTRO_SCREEN_IMAGE),
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
fun MainTitleView() {
    val titleText: String = stringResource(R.string.done_view_title)
    val titleTextHighlight: String = stringResource(R.string.done_view_title_highlight)
    // The highlight is expected to occur inside the title, and only its first occurrence is
    // coloured. For a title "All done!" with highlight "done", the start is 4 and the blue range
    // is 4 to 8.
    val titleStartIndex = titleText.indexOf(titleTextHighlight)
    val titleSubText = buildAnnotatedString {
        append(titleText)
        // The gray base style covers the whole text. The blue style added after it wins on the
        // overlapping range.
        addStyle(SpanStyle(color = gray_1000), 0, titleText.length)
        addStyle(SpanStyle(color = blue_600), titleStartIndex, titleStartIndex + titleTextHighlight.length)
    }
    Text(
        text = titleSubText,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag(TestTags.TAG_INTRO_SCREEN_TITLE),
        textAlign = TextAlign.Left,
        style = ixvilixTypography.h1,
    )
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_16)))
}

@Composable
fun LearnMoreTextView() {
    // The handler is captured during composition so the click lambda can open the link later.
    val uriHandler: UriHandler = LocalUriHandler.current
    val annotatedLinkString: AnnotatedString = hyperLinkAnnotatedString(
        linkTextRes = R.string.done_view_sub_title_hyperlink,
        textRes = R.string.done_view_sub_title,
        hyperLinkUrl = IxvilixAppConstants.IXVILIX_DOCUMENT_VERIFICATION_URL,
    )
    ClickableText(
        text = annotatedLinkString,
        modifier =
        Modifier.wrapContentSize(),
        style = ixvilixTypography.body2,
        onClick = { offset ->
            annotatedLinkString.getStringAnnotations(IxvilixAppConstants.URL_FOR_ANNOTATION, offset, offset).firstOrNull()?.also { range ->
                uriHandler.openUri(range.item)
            }
        },
    )
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_16)))
}

@Composable
fun SendEmailTextView() {
    val context = LocalContext.current
    // The URL argument is passed positionally. The annotation is still added, and it marks which
    // characters respond to taps, but this click handler ignores its value.
    val annotatedLinkString: AnnotatedString = hyperLinkAnnotatedString(
        linkTextRes = R.string.done_view_email_hyperlink,
        textRes = R.string.done_view_sub_title_email, "",
    )
    ClickableText(
        text = annotatedLinkString,
        modifier =
        Modifier.wrapContentSize(),
        style = ixvilixTypography.body2,
        onClick = { offset ->
            annotatedLinkString.getStringAnnotations(IxvilixAppConstants.URL_FOR_ANNOTATION, offset, offset).firstOrNull()?.also { _ ->
                try {
                    // ACTION_SENDTO with a mailto URI is resolved only by apps that handle that
                    // scheme.
                    context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@mail.example")))
                } catch (e: Exception) {
                    // When no activity can handle the intent, startActivity throws. The catch
                    // turns that into a short toast instead of a crash.
                    Toast.makeText(context, "No Application found to handle the email", Toast.LENGTH_SHORT).show()
                }
            }
        },
    )
}

/**
 * Builds link text shared by LearnMoreTextView and SendEmailTextView. Both string resources are
 * resolved here, so it must be called from composition. The link's position is found with indexOf
 * in the full text, and the blue style and the URL annotation cover the same range. For full text
 * "Visit our site" and link "our site", the start is 6 and the end is 14. That range gets the
 * colour, and the tag lets onClick match taps on it.
 */
@Composable
fun hyperLinkAnnotatedString(
    @StringRes
    linkTextRes: Int,
    @StringRes
    textRes: Int,
    hyperLinkUrl: String,
): AnnotatedString {
    val linkText: String = stringResource(linkTextRes)
    val fullText: String = stringResource(textRes)
    return buildAnnotatedString {
        append(fullText)
        addStyle(SpanStyle(color = gray_1000), 0, fullText.length)
        // The link text is expected to occur in the full text, and only its first occurrence is
        // styled and annotated.
        val startIndex = fullText.indexOf(linkText)
        val endIndex = startIndex + linkText.length
        addStyle(SpanStyle(color = blue_600), startIndex, endIndex)
        // The tag must equal the one both click handlers pass to getStringAnnotations, or taps
        // would never match.
        addStringAnnotation(
            tag = IxvilixAppConstants.URL_FOR_ANNOTATION,
            annotation = hyperLinkUrl,
            start = startIndex,
            end = endIndex,
        )
    }
}
