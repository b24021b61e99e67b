/*
 * Builds the document selection screen: a scrolling list of document choices inside a scaffold,
 * placed under a modal bottom sheet. formsView reads the accepted primary and secondary types from
 * the DocumentSelectionViewModel's customer config. It emits one row for each supported primary
 * type, plus at most one row for secondary types. Every row is drawn by formItemView, and its
 * click comes from a per-type action class wrapped by debounce with a coroutine scope tied to
 * composition. The same view model is started once when the list first composes, and the sheet
 * state is passed to showLaunchedSheetEffect.
 */
package ixvilix.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.ixvilix.docv.core.internal.patterns.debounce.debounce
import com.ixvilix.docv.core.ui.DocumentType
import com.ixvilix.docv.sdk.R
import ixvilix.capture.DocumentSelectionViewModel
import ixvilix.components.TextItem
import ixvilix.effects.LaunchedSheetEffectHost.showLaunchedSheetEffect
import ixvilix.theme.Palette06
import ixvilix.theme.Palette13
import ixvilix.theme.TYPOGRAPHY

@Composable
fun mainView(navController: NavController) {
    // The outer column fills the whole scaffold body, so the white background covers the area even
    // when the list is shorter than the screen.
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .padding(bottom = dimensionResource(R.dimen.default_bottom_padding)),
        verticalArrangement = Arrangement.Top
    ) {
        // Title and rows scroll together, while the outer column keeps the white background and
        // bottom padding fixed.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            // The title is emitted first, so it sits above the spacer and the rows that formsView
            // adds inside the same scrolling column.
            documentTitle()
            formsView(navController)
        }
    }
}

@Composable
fun documentTitle() {
    // Uses the same size_24 horizontal inset as the rows and dividers, so the title's start edge
    // lines up with the row icons.
    Column(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.size_24)),
        verticalArrangement = Arrangement.Top
    ) {
        // The fixed tag lets UI tests find the title whatever language the localized text is in.
        TextItem(
            modifier = Modifier.testTag(tag = "Document selection screen title"),
            text = stringResource(R.string.DOCUMENT_SELECTION_TITLE),
            style = TYPOGRAPHY.h3,
            paletteItem = Palette13,
            textAlign = TextAlign.Start
        )
    }
}

@Composable
fun formsView(navController: NavController) {

    // With no factory given, viewModel() returns the instance scoped to the nearest
    // ViewModelStoreOwner, so every recomposition of this list reads the same
    // DocumentSelectionViewModel and config.
    val viewModel: DocumentSelectionViewModel = viewModel()

    // Keyed on Unit, so this runs once when the list enters composition and not on each
    // recomposition.
    LaunchedEffect(Unit, DocumentSelectionStartEffect(viewModel))

    // Fixed size_16 gap between the title and the first row. Each row adds its own size_16 top
    // padding, so the first icon sits two gaps below the title.
    Spacer(modifier = Modifier.height(height = dimensionResource(R.dimen.size_16)))
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // Rows follow the order of the configured list. Only driver's license, passport and visa
        // get a primary row, and other types are skipped here.
        viewModel.customerConfig.acceptedPrimaryDocumentTypes().forEach { documentType ->
            when (documentType) {
                // The three branches differ only in the action class, test tag, title string and
                // icon. Each action class gets the same view model, type and NavController, and
                // the choice of what happens on a tap is made inside those classes.
                DocumentType.DRIVERS_LICENSE -> {
                    val scope = rememberCoroutineScope()
                    // The scope comes from rememberCoroutineScope, so coroutines launched through
                    // it are cancelled when this row leaves composition.
                    DocumentSelectLambda(viewModel, documentType, navController).debounce(scope = scope).let { clickAction ->
                        Modifier
                            .clickable(onClick = clickAction)
                            .testTag(tag = "Driver's license").run {
                                // The click and tag sit on the modifier passed in, which is
                                // applied to the whole item column. The row, its padding and the
                                // divider are all tappable.
                                formItemView(this, stringResource(R.string.DRIVER_LICENSE), R.drawable.doc_selection_icon_dl)
                            }
                    }
                }
                DocumentType.PASSPORT -> {
                    val scope = rememberCoroutineScope()
                    // Passport uses DocumentTypeSelectAction. What a tap on this row does is
                    // decided inside that class.
                    DocumentTypeSelectAction(viewModel, documentType, navController).debounce(scope = scope).let { clickAction ->
                        Modifier
                            .clickable(onClick = clickAction)
                            .testTag(tag = "Passport").run {
                                formItemView(this, stringResource(R.string.PASSPORT), R.drawable.doc_selection_icon_passport)
                            }
                    }
                }
                // A type listed twice in the accepted list would pass this when twice and emit two
                // identical rows, because the loop does not filter repeats.
                DocumentType.VISA -> {
                    val scope = rememberCoroutineScope()
                    DocumentTypeConfirmAction(viewModel, documentType, navController).debounce(scope = scope).let { clickAction ->
                        Modifier
                            .clickable(onClick = clickAction)
                            .testTag(tag = "Visa").run {
                                formItemView(this, stringResource(R.string.VISA), R.drawable.doc_selection_icon_visa)
                            }
                    }
                }
                else -> { }
            }
        }

        // A single accepted secondary type is shown by name, several as a generic entry, none hides the entry
        val secondaryDocumentTypes = viewModel.customerConfig.acceptedSecondaryDocumentTypes()
        // Null means several secondary types are accepted and NONE means none are, so the two
        // cases stay distinct. One accepted type passes through as itself.
        val secondaryDocType = if (secondaryDocumentTypes.size > 1) null else if (secondaryDocumentTypes.size == 1) secondaryDocumentTypes.first() else DocumentType.NONE

        // Null is not NONE, so several accepted types still show one entry. It is hidden only when
        // the list is empty.
        if (secondaryDocType != DocumentType.NONE) {
            // Recomputed with the same rule, so docType always equals secondaryDocType here.
            val docType = viewModel.customerConfig.acceptedSecondaryDocumentTypes().let {
                if (it.size > 1) null else if (it.size == 1) it.first() else DocumentType.NONE
            }
            // For example, an accepted secondary list of [ID_CARD] passes ID_CARD and the row is
            // titled ID card. [ID_CARD, TAX_ID] passes null and the row shows the generic title.
            // An empty list never reaches this call.
            addSecondaryDocType(viewModel, docType, navController)
        }
    }
}

/**
 * Draws the single secondary row. documentType is either the one accepted secondary type or null
 * when there are several. The same value goes to the click handler and selects the title, so the
 * label and the action always refer to the same case.
 */
@Composable
fun addSecondaryDocType(documentSelectionViewModel: DocumentSelectionViewModel, documentType: DocumentType?, navController: NavController) {
    // Remembered at this call site, so coroutines that the debounced handler launches are tied to
    // this row's time in composition.
    val scope = rememberCoroutineScope()
    OtherGovIdClickHandler(documentSelectionViewModel, documentType, navController).debounce(scope = scope).let { clickAction ->
        fun getTitle(): Int {
            // Null (several accepted types) and any type without its own string both fall to the
            // generic "other government ID" title.
            return when (documentType) {
                DocumentType.ID_CARD -> R.string.ID_CARD
                DocumentType.TRAVEL_DOCUMENT -> R.string.TRAVEL_DOCUMENT
                DocumentType.HEALTH_CARD -> R.string.HEALTH_CARD
                DocumentType.MILITARY_ID -> R.string.MILITARY_ID
                DocumentType.RESIDENCE_PERMIT -> R.string.RESIDENCE_PERMIT
                // VOTER_ID maps to the VOTING_CARD string key. The enum name and the resource name
                // differ.
                DocumentType.VOTER_ID -> R.string.VOTING_CARD
                DocumentType.TAX_ID -> R.string.TAX_ID
                else -> R.string.OTHER_GOVERNMENT_ID
            }
        }
        Modifier
            .clickable(onClick = clickAction)
            .testTag(tag = "Government id").run {
                // getTitle is a local function evaluated during composition, so stringResource
                // resolves the chosen title in the current locale on each recomposition.
                formItemView(this, stringResource(getTitle()), R.drawable.doc_selection_icon_other)
            }
    }
}


/**
 * Draws one selectable item as a column of icon row and divider. The caller's modifier carries the
 * click and test tag, and id is the drawable for the leading icon. Vertically, each item stacks
 * size_16 above the row, the row content (at least size_48 tall), size_16 below that content, and
 * a size_1 divider.
 */
@Composable
fun formItemView(modifier: Modifier, title: String, id: Int) {
    // Top padding spaces each item from the previous divider. Start and end are zero because the
    // inner row pads horizontally.
    Column(
        modifier = modifier.padding(
            start = 0.dp,
            end = 0.dp,
            top = dimensionResource(R.dimen.size_16),
            bottom = 0.dp
        ),
        verticalArrangement = Arrangement.Top
    ) {
        // The two padding calls add up: size_24 on both sides, then size_16 below. The children
        // are placed inside that inset, and defaultMinSize keeps the row at least size_48 tall
        // even for a short one-line title.
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = dimensionResource(R.dimen.size_48))
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(horizontal = dimensionResource(R.dimen.size_24))
                .padding(
                    start = 0.dp,
                    end = 0.dp,
                    top = 0.dp,
                    bottom = dimensionResource(R.dimen.size_16)
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Icons are decorative, so the title text carries the meaning for accessibility.
            Image(
                painter = painterResource(id),
                contentDescription = null,
                modifier = Modifier
                    .width(dimensionResource(R.dimen.size_70))
            )
            // The box fills the remaining width so the arrow can be pinned to the end. The title's
            // end padding of 28 keeps long text from running under the arrow.
            Box(modifier = Modifier.fillMaxWidth()) {
                // maxLines caps a title at two lines. The size_16 top and bottom padding adds to
                // the text height, so the row can grow past its size_48 minimum.
                TextItem(
                    text = title,
                    style = TextStyle(fontWeight = FontWeight.Medium, fontSize = 16.sp, fontFamily = FontFamily.Default),
                    paletteItem = Palette13,
                    textAlign = TextAlign.Start,
                    maxLines = 2,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.size_16),
                            top = dimensionResource(R.dimen.size_16),
                            end = dimensionResource(R.dimen.size_28),
                            bottom = dimensionResource(R.dimen.size_16)
                        )
                        .wrapContentWidth()
                )
                // CenterEnd alignment inside the full-width box keeps the arrow at the row's end
                // whatever the title length, and its end padding holds it off the inset edge.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = dimensionResource(R.dimen.size_16))
                        .align(Alignment.CenterEnd)
                )
            }
        }
        // The divider is inset by the same 24 as the row content, so it lines up with the icon and
        // arrow rather than the screen edge.
        Spacer(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.size_24))
                .background(Palette06)
                .height(dimensionResource(R.dimen.size_1))
                .fillMaxWidth()
        )
    }
}

/**
 * Opt-in needed for Material's experimental modal bottom sheet API used below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DocumentSelectionScreen(navController: NavController) {
    val scaffoldState = rememberScaffoldState()
    // Every change checked through confirmValueChange is refused. skipHalfExpanded = true removes
    // the half-expanded state, so this sheet is only ever hidden or fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { false },
        skipHalfExpanded = true
    )
    // Background comes before statusBarsPadding, so the white also fills the area under the status
    // bar. The sheet slot gets DocumentSelectSheetContent with the sheet's ColumnScope, and the
    // main slot is a Scaffold holding mainView.
    ModalBottomSheetLayout(
        sheetContent = { DocumentSelectSheetContent(navController)(this) },
        modifier = Modifier
            .background(Color.White)
            .statusBarsPadding()
            .fillMaxHeight()
            .fillMaxWidth(),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.size_24),
            topEnd = dimensionResource(R.dimen.size_24),
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        ),
    ) { Scaffold(scaffoldState = scaffoldState) { mainView(navController) } }
    // Called after the layout with the very state object the layout uses, so whatever this effect
    // does acts on this screen's sheet.
    showLaunchedSheetEffect(sheetState)
}

/** The document selection screen under the name its content lambda calls it by. */
@Composable
fun documentSelectionScreen(navController: NavController) = DocumentSelectionScreen(navController)
