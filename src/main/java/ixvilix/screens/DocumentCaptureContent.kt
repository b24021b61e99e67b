/*
 * Builds the ready-to-submit screen inside a ConstraintLayout scope, with a banner at the top, a
 * column of rows for captured images and a submit button at the bottom. The session's document
 * type picks the banner and the front row's title and capture type. The session's captured images
 * decide which rows appear. The view model goes to each row and to the submit action. The class is
 * itself a composable function value, so the caller invokes it within the constraint layout that
 * owns the scope.
 */
package ixvilix.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavController
import com.ixvilix.docv.core.ui.ISession
import com.ixvilix.docv.core.ui.SessionImageType
import com.ixvilix.docv.sdk.R
import ixvilix.capture.ReadyToSubmitViewModel
import ixvilix.screens.LicenseDocumentOrdinals as WhenMappings
import ixvilix.components.ButtonWithCornerRadius
import ixvilix.effects.CaptureUiType
import ixvilix.effects.TopBannerView

/**
 * Keeps the layout scope, view model, session and nav controller so this content can be passed
 * around as a composable lambda; invoke must run during composition inside that scope's
 * ConstraintLayout.
 */
class DocumentCaptureContent(
    private val constraints: ConstraintLayoutScope,
    private val viewModel: ReadyToSubmitViewModel,
    private val session: ISession,
    private val navController: NavController
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        with(constraints) {
            // The three references must exist before any constrainAs call below uses them, one for
            // each of the three columns.
            val (topBanner, contentRef, bottombarRef) = createRefs()
            val documentType = session.documentType
            // Maps the document type's ordinal through DOCUMENT_TYPE_CASES; a null type yields -1,
            // which falls to the default branch in each when below.
            val documentTypeIndex = if (documentType == null) {
                -1
            } else WhenMappings.DOCUMENT_TYPE_CASES[documentType.ordinal]

            // Only indices 1 to 3 have their own banner: index 2 picks the passport banner, while
            // -1 or 4 picks the government ID banner.
            val banner = when (documentTypeIndex) {
                1 -> R.drawable.dl_banner
                2 -> R.drawable.passport_banner
                3 -> R.drawable.visa_banner
                else -> R.drawable.gov_id_banner
            }
            Column(
                Modifier
                    .wrapContentHeight()
                    .constrainAs(topBanner, ParentEdgeConstraintLambda),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TopBannerView.showTopBanner(banner, "Top banner Icon")
                Spacer(Modifier.height(dimensionResource(R.dimen.size_32)))
            }

            //Main Content View
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = dimensionResource(R.dimen.size_24), vertical = 0.dp)
                    .constrainAs(contentRef, remember(topBanner) { ReferenceBottomConstraintLambda(topBanner) }),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ScreenTitle()
                Spacer(Modifier.height(dimensionResource(R.dimen.size_32)))
                // The front row shows only when the session has at least one front image; the back
                // and selfie rows below follow the same rule.
                if (session.captured(SessionImageType.DOCUMENT_FRONT).isNotEmpty()) {
                    // The front row's title and image type both follow the session's document type
                    val titleIndex = session.documentType?.let {
                        WhenMappings.DOCUMENT_TYPE_CASES[it.ordinal]
                    } ?: -1
                    // Unlike the banner mapping, index 1 has no case here, so it gets
                    // DOCUMENT_FRONT just as -1 does, while index 4 gets TRAVEL_DOCUMENT.
                    val title = stringResource(ReadyToSubmitViewModel.getTitleResId(
                        when (titleIndex) {
                            2 -> CaptureUiType.PASSPORT
                            3 -> CaptureUiType.VISA
                            4 -> CaptureUiType.TRAVEL_DOCUMENT
                            else -> CaptureUiType.DOCUMENT_FRONT
                        }))
                    // The same index is computed again for the row's capture type, so this when
                    // must stay in step with the one above or the title and row type would
                    // disagree.
                    val rowIndex = session.documentType?.let {
                        WhenMappings.DOCUMENT_TYPE_CASES[it.ordinal]
                    } ?: -1
                    RowItemView(
                        title,
                        captureUiType = when (rowIndex) {
                            2 -> CaptureUiType.PASSPORT
                            3 -> CaptureUiType.VISA
                            4 -> CaptureUiType.TRAVEL_DOCUMENT
                            else -> CaptureUiType.DOCUMENT_FRONT
                        },
                        viewModel)

                    Spacer(Modifier.height(dimensionResource(R.dimen.size_16)))
                }
                if (session.captured(SessionImageType.DOCUMENT_BACK).isNotEmpty()) {
                    // The back row's title is a fixed string, not a string resource.
                    RowItemView(
                        "Back of ID",
                        captureUiType = CaptureUiType.DOCUMENT_BACK,
                        viewModel)
                    Spacer(Modifier.height(dimensionResource(R.dimen.size_16)))
                }
                if (session.captured(SessionImageType.SELFIE).isNotEmpty()) {
                    RowItemView("Selfie row", CaptureUiType.SELFIE, viewModel)
                }
                // This spacer follows the rows whether or not a selfie was captured.
                Spacer(Modifier.height(dimensionResource(R.dimen.size_16)))
            }

            //SUBMIT Button View
            Column(
                Modifier
                    .height(dimensionResource(R.dimen.button_height))
                    .padding(horizontal = dimensionResource(R.dimen.size_24), vertical = 0.dp)
                    .constrainAs(bottombarRef, ConstrainToParentBottomStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The click action receives the nav controller and view model, the button style
                // comes from the view model's type, and the test tag lets UI tests find the
                // button.
                ButtonWithCornerRadius(
                    SubmitButtonClickAction(navController, viewModel),
                    type = viewModel.type,
                    messageId = R.string.SUBMIT_BUTTON,
                    modifier = Modifier.testTag("Submit button")
                )
            }
        }
    }
}
