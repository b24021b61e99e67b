/*
 * Builds the intro screen with Jetpack Compose. The top part is a tinted panel with a logo and an
 * instruction image. The white bottom part holds a title with a highlighted phrase, instructions
 * and two tappable option cards. Tapping a card only sets mode flags on one shared
 * CameraPermissionViewModel and raises its permission-action flag. HandleCameraPermissions
 * collects that flag and, while it is true, composes the camera permission request. When
 * permission is granted it clears the flag and routes by the mode flags: demo mode starts
 * StartWorkflowActivity, web view mode starts StartWebViewActivity, and otherwise the app
 * navigates to the QR reader route.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.ixvilix.app.view.StartWebViewActivity
import com.ixvilix.app.view.StartWorkflowActivity
import com.ixvilix.app.view.IxvilixAppConstants
import com.ixvilix.app.view.TestTags
import com.ixvilix.app.view.navigation.ScreenNavigation
import com.ixvilix.app.view.permissions.CameraPermissionAction
import com.ixvilix.app.view.permissions.CameraSystemPermission
import com.ixvilix.app.view.theme.blue_50
import com.ixvilix.app.view.theme.blue_600
import com.ixvilix.app.view.theme.gray_1000
import com.ixvilix.app.view.theme.gray_200
import com.ixvilix.app.view.theme.gray_600
import com.ixvilix.app.view.theme.ixvilixTypography
import com.ixvilix.app.view.viewModel.CameraPermissionViewModel
import com.ixvilix.docv.app.BuildConfig
import com.ixvilix.docv.app.R

@Composable
fun IntroScreen(navController: NavController) {
    // This single view model instance is passed to both cards' click handlers and to
    // HandleCameraPermissions, so the flags a tap sets are the ones the permission handler reads.
    val cameraPermissionViewModel: CameraPermissionViewModel = viewModel()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        val screenHeightDp = LocalConfiguration.current.screenHeightDp.dp
        // Taller screens split the Box 0.5 and 0.5, and shorter screens 0.4 top and 0.6 bottom.
        // The bottom content gets more room there, and the two fractions still add up to the full
        // height, so the top-aligned and bottom-aligned columns meet without overlapping.
        val isGreaterThanMinHeight = screenHeightDp > IxvilixAppConstants.MIN_SCREEN_HEIGHT
        Column(
            modifier = Modifier
                .fillMaxHeight(if (isGreaterThanMinHeight) 0.5f else 0.4f)
                .fillMaxWidth()
                .background(blue_50)
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopImageContent()
        }
        // The background is applied before the padding, so the white fill covers the padded edges
        // too.
        Column(
            modifier = Modifier
                .background(color = Color.White)
                .fillMaxHeight(if (isGreaterThanMinHeight) 0.5f else 0.6f)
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
            CentreTextContent()
            // This weighted spacer takes all leftover height, pushing the cards and the camera
            // notice down to the bottom of the column whatever the title's length.
            Spacer(modifier = Modifier.weight(1f))
            // This call sits in the composition so that it recomposes whenever the view model's
            // permission-action flag changes, and it starts the permission flow as soon as a card
            // raises that flag.
            HandleCameraPermissions(cameraPermissionViewModel, navController)
            ButtonView(
                buttonTitle = R.string.capture_and_verify,
                buttonSubTitle = R.string.scan_qr_code,
                Modifier.clickable {
                    // Only builds with IS_WEB_VIEW_MODE mark web view mode before requesting
                    // permission. In other builds this card leaves the mode flags untouched, so
                    // after a grant the handler falls through to the QR reader route unless
                    // isDemoMode is already true.
                    if (BuildConfig.IS_WEB_VIEW_MODE) cameraPermissionViewModel.isWebViewMode.value =
                        true
                    cameraPermissionViewModel.setPerformPermissionAction(true)
                }
            )
            ButtonView(
                buttonTitle = R.string.capture_only,
                buttonSubTitle = R.string.continue_as_guest,
                Modifier.clickable {
                    // Demo mode is checked first after a grant, so setting it here takes
                    // precedence over any web view flag.
                    cameraPermissionViewModel.isDemoMode.value = true
                    cameraPermissionViewModel.setPerformPermissionAction(true)
                }
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_8)))
            Text(
                text = stringResource(id = R.string.camera_access_required),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .testTag(TestTags.TAG_CAMERA_PERMISSION_TEXT),
                color = gray_600,
                textAlign = TextAlign.Center,
                style = ixvilixTypography.body1,
            )
        }
    }
}

@Composable
fun TopImageContent() {
    Column(
        modifier = Modifier
            .padding(
                top = dimensionResource(id = R.dimen.size_20),
            )
            .fillMaxHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.small_logo),
            contentDescription = stringResource(id = R.string.logo_image),
            modifier = Modifier
                .wrapContentSize()
                .padding(top = dimensionResource(id = R.dimen.size_20))
                .testTag(TestTags.TAG_INTRO_SCREEN_LOGO),
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_42)))
        Image(
            painter = painterResource(id = R.drawable.dl_instruction),
            contentDescription = stringResource(id = R.string.intro_screen_image),
            modifier = Modifier
                .wrapContentSize()
                .testTag(TestTags.TAG_INTRO_SCREEN_IMAGE),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun CentreTextContent() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val title = stringResource(id = R.string.intro_screen_title)
        val partialText = stringResource(id = R.string.intro_screen_title_highlight)
        // The span ranges are derived from the position of the highlight within the title. For
        // example, if the highlight starts at index 12 and is 2 characters long, the blue span
        // covers 12 until 14.
        val startIndex = title.indexOf(partialText)
        val inputAnnotatedString = buildAnnotatedString {
            append(title)
            // The whole title is coloured gray_1000 first. The blue span added after it overrides
            // that colour only within the highlight range.
            addStyle(
                style = SpanStyle(color = gray_1000),
                start = 0,
                end = title.length
            )
            addStyle(
                style = SpanStyle(color = blue_600),
                start = startIndex,
                end = startIndex + partialText.length
            )
        }
        Text(
            text = inputAnnotatedString,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag(TestTags.TAG_INTRO_SCREEN_TITLE),
            textAlign = TextAlign.Left,
            style = ixvilixTypography.h1,
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_8)))
        Text(
            text = stringResource(id = R.string.intro_screen_instructions),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag(TestTags.TAG_INSTRUCTION_TEXT),
            color = gray_1000,
            textAlign = TextAlign.Left,
            style = ixvilixTypography.body1,
        )
    }
}

/**
 * The caller's modifier, which carries the click handler, is applied to both the Card and the
 * inner Row. The card's test tag is the resolved title string, so each card built from a different
 * title gets its own tag.
 */
@Composable
fun ButtonView(buttonTitle: Int, buttonSubTitle: Int, modifier: Modifier) {
    // This spacer is emitted into the caller's column before the card, which is what keeps
    // consecutive cards 8 units apart.
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_8)))
    Card(
        modifier = modifier.testTag(
            stringResource(id = buttonTitle)
        ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_8)),
        elevation = 0.dp
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .border(
                    1.dp,
                    gray_200,
                    RoundedCornerShape(dimensionResource(id = R.dimen.size_8))
                )
                .padding(
                    end = dimensionResource(id = R.dimen.size_16)
                ),

            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.size_16),
                        vertical = dimensionResource(id = R.dimen.size_16)
                    )
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = buttonTitle),
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .testTag(TestTags.TAG_BUTTON_TITLE),
                    color = gray_1000,
                    textAlign = TextAlign.Left,
                    style = ixvilixTypography.subtitle1,
                )

                Text(
                    text = stringResource(id = buttonSubTitle),
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .testTag(TestTags.TAG_BUTTON_SUB_TITLE),
                    color = gray_600,
                    textAlign = TextAlign.Left,
                    style = ixvilixTypography.caption,
                )
            }
            // The weighted spacer pushes the chevron to the Row's end. The Row's end padding keeps
            // the chevron clear of the border.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
            )
        }
    }
}

@Composable
fun HandleCameraPermissions(
    viewModel: CameraPermissionViewModel,
    navController: NavController
) {
    val context = LocalContext.current
    // The cast requires the hosting context to be an Activity. If it is not, it throws
    // ClassCastException when this composable runs.
    val activityContext = context as Activity
    // collectAsState makes this composable recompose each time the flag changes. The permission
    // request is composed only while the value is true.
    val goToQrCodeReader =
        viewModel.performPermissionAction.collectAsState().value
    if (goToQrCodeReader) {
        CameraSystemPermission(
            activityContext,
            Manifest.permission.CAMERA,
            "Camera permission denied"
        ) { cameraAction ->
            if (cameraAction is CameraPermissionAction.OnPermissionGranted) {
                // The flag is cleared before launching or navigating, so a later recomposition
                // does not compose the permission request again.
                viewModel.setPerformPermissionAction(false)
                // Routing order is demo mode, then web view mode, then the QR reader route. Only
                // the first flag that is true takes effect.
                if (viewModel.isDemoMode.value) {
                    launchSdkDemoMode(activityContext)
                } else if (viewModel.isWebViewMode.value) {
                    launchWebViewMode(activityContext)
                } else {
                    navController.navigate(ScreenNavigation.QrReaderScreen.route)
                }
            } else if (cameraAction is CameraPermissionAction.OnPermissionDenied) {
                // On denial the flag is set back to true, so the permission request stays in the
                // composition.
                viewModel.setPerformPermissionAction(true)
                Log.d("ERROR: ", "Camera permission denied")
            }
        }
    }
}

/**
 * The demo workflow is started with a fixed short code and IS_DEMO_MODE set to true. The context
 * here comes from HandleCameraPermissions as an Activity, so startActivity needs no new-task flag.
 */
private fun launchSdkDemoMode(context: Context) {
    val intent = Intent(context, StartWorkflowActivity::class.java)
    intent.putExtra(
        IxvilixAppConstants.SHORT_CODE,
        "demoShortCode"
    )
    intent.putExtra(IxvilixAppConstants.IS_DEMO_MODE, true)
    context.startActivity(intent)
}

/**
 * This mirrors the demo launch but targets StartWebViewActivity, with its own fixed short code and
 * IS_WEBVIEW_MODE set to true.
 */
private fun launchWebViewMode(context: Context) {
    val intent = Intent(context, StartWebViewActivity::class.java)
    intent.putExtra(
        IxvilixAppConstants.SHORT_CODE,
        "webViewShortCode"
    )
    intent.putExtra(IxvilixAppConstants.IS_WEBVIEW_MODE, true)
    context.startActivity(intent)
}
