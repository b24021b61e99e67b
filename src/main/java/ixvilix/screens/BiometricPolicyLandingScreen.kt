/*
 * Builds the biometric consent landing UI. BiometricPolicyLandingScreen places a modal bottom
 * sheet over a scaffold. BiometricScreenView lays out a scrollable column with the logo, titles,
 * requirement rows, a legal paragraph and a Continue button, while the row, title and legal
 * helpers draw those pieces. IntroViewModel supplies the theme, the button type and the Continue
 * action, and the resolved VerificationFlow decides whether the ID row appears. Tapping a policy
 * name in the legal paragraph opens its link through the platform URI handler.
 */
package ixvilix.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController

import com.ixvilix.docv.core.internal.structure.IVerificationFlow
import com.ixvilix.docv.sdk.R

import ixvilix.cache.Resolver
import ixvilix.capture.IntroViewModel
import ixvilix.components.ButtonWithCornerRadius
import ixvilix.components.CustomLogo
import ixvilix.components.TextItem
import ixvilix.config2.VerificationFlow
import ixvilix.effects.LaunchedSheetEffectHost
import ixvilix.theme.AppTypographyHolder
import ixvilix.theme.ThemePalette

    /**
     * ModalBottomSheetLayout and rememberModalBottomSheetState come from the experimental Material
     * API, hence the opt-in. Nothing in this function expands the sheet, so it starts and stays
     * hidden until something else changes its state.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun BiometricPolicyLandingScreen(navController: NavController) {
        // The scaffold state is remembered across recompositions and handed to
        // BiometricPolicyLandingScaffold below.
        val scaffoldState = rememberScaffoldState()
        // The sheet only moves between Hidden and Expanded, and every requested state change is
        // accepted.
        val modalSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = { true },
            skipHalfExpanded = true
        )
        // The landing scaffold is the main content, and BiometricPolicyLandingContent is shown
        // inside the sheet.
        ModalBottomSheetLayout(
            modifier = Modifier.background(Color.White).fillMaxHeight().fillMaxWidth(),
            sheetState = modalSheetState,
            sheetShape = RoundedCornerShape(
                topStart = dimensionResource(R.dimen.size_24),
                topEnd = dimensionResource(R.dimen.size_24)
            ),
            sheetContent = {
                BiometricPolicyLandingContent(navController).run { invoke() }
            }
        ) {
            // The first call builds an object from the two arguments, and the trailing () invokes
            // it. That is what composes the scaffold as this layout's main content.
            BiometricPolicyLandingScaffold(scaffoldState, navController)()
        }
        // Called after the layout with the same state object, so whatever it does to that state
        // shows in this sheet.
        LaunchedSheetEffectHost.showLaunchedSheetEffect(modalSheetState)
    }

    /**
     * Scrollable consent screen: optional logo, titles, requirement rows, legal links, then the
     * Continue button.
     */
    @Composable
    fun BiometricScreenView(navController: NavController) {
        // viewModel() returns the IntroViewModel scoped to the current ViewModelStoreOwner, so the
        // same instance survives recomposition and configuration changes while that owner lives.
        val introViewModel: IntroViewModel = viewModel()
        // Keyed on Unit, the theme loads once when this enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            // LaunchInitCoroutine builds a callable and the trailing () runs it inside the
            // effect's coroutine. While workflowTheme is still null, the ?. chain yields null and
            // the logo is skipped.
            LaunchInitCoroutine(introViewModel)()
        }
        // Outer column: white background, status bar inset, 32 on top and 24 on each side. There
        // is no bottom padding here; the button adds its own.
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
                .statusBarsPadding()
                .padding(
                    top = dimensionResource(R.dimen.size_32),
                    start = dimensionResource(R.dimen.size_24),
                    end = dimensionResource(R.dimen.size_24)
                )
        ) {
            // The inner column scrolls vertically, so long text or large fonts stay reachable
            // instead of being cut off.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
            ) {
                // The logo is drawn only when logoSource converts to a non-null Int. The argument
                // below repeats the same expression, so both reads must agree.
                if (introViewModel.workflowTheme?.logoSource?.toIntOrNull() != null) {
                    // The logo spans the full width, with 24 below it to separate it from the
                    // titles.
                    CustomLogo(
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = dimensionResource(R.dimen.size_24)),
                        introViewModel.workflowTheme?.logoSource?.toIntOrNull()!!
                    )
                }
                // The titles follow the optional logo and come before any row, so in selfie-only
                // mode the internet row follows them directly.
                PolicyScreenTitles()
                // The cast requires the resolved IVerificationFlow to be a VerificationFlow. When
                // the flow is selfie-only, the ID row and its divider are left out and only the
                // internet row remains.
                if (!(Resolver.resolve(IVerificationFlow::class) as VerificationFlow).isSelfieOnly()) {
                    // This row passes both a subtitle and a subtitle tag, so its caption line is
                    // drawn and tagged.
                    BiometricPolicyRowItems(
                        title = R.string.BIOMETRIC_HINT_ONE_TITLE,
                        subTitle = R.string.BIOMETRIC_HINT_ONE_SUB_TITLE,
                        iconId = R.drawable.ic_biometric_address_card,
                        iconTag = "Biometric prepare Id icon",
                        titleTag = "Biometric prepare Id title",
                        subtitleTag = "Biometric prepare Id sub title"
                    )
                    Spacer(
                        Modifier
                            .background(ThemePalette.Palette06)
                            .height(dimensionResource(R.dimen.size_1))
                            .fillMaxWidth()
                    )
                }
                // No subtitle is passed, so subTitle stays 0 and subtitleTag is never applied.
                BiometricPolicyRowItems(
                    title = R.string.BIOMETRIC_HINT_TWO_TITLE,
                    iconId = R.drawable.ic_biometric_wifi,
                    iconTag = "Biometric internet connection icon",
                    titleTag = "Biometric internet connection"
                )
                Spacer(Modifier.weight(1f))
                // The legal paragraph sits just above the Continue button, and the button's top
                // padding of 16 separates the two.
                LegalPolicyView()
                // The click goes to the view model with the NavController, so navigation after
                // Continue happens there.
                ButtonWithCornerRadius(
                    NavigateOnClickLambda(introViewModel, navController),
                    introViewModel.type,
                    R.string.CONTINUE_BUTTON,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            bottom = dimensionResource(R.dimen.default_bottom_padding),
                            top = dimensionResource(R.dimen.size_16)
                        )
                        .testTag("Biometric start button")
                )
            }
        }
    }

    /**
     * Draws an icon beside a title and an optional subtitle, with 16 of padding above and below.
     * Two rows with a divider between them are 16 + 1 + 16 apart.
     */
    @Composable
    fun BiometricPolicyRowItems(
        title: Int,
        subTitle: Int = 0,
        iconId: Int,
        iconTag: String,
        titleTag: String,
        subtitleTag: String = ""
    ) {
        // Styles come from AppTypographyHolder rather than from the composition: subtitle2 for the
        // title and caption for the subtitle.
        val typography = AppTypographyHolder.TYPOGRAPHY
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.size_16)))
        Row(modifier = Modifier.wrapContentSize()) {
            // The test tag string doubles as the icon's accessibility description.
            Image(
                painter = painterResource(iconId),
                contentDescription = iconTag
            )
            // CenterVertically lines the text column up with the middle of the icon, whether the
            // row has one line or two.
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterVertically)
                    .padding(start = dimensionResource(R.dimen.size_12))
            ) {
                TextItem(
                    modifier = Modifier.wrapContentSize()
                        .testTag(titleTag)
                        .padding(bottom = dimensionResource(R.dimen.size_4)),
                    text = stringResource(title),
                    style = typography.subtitle2,
                    color = ThemePalette.Palette13,
                    textAlign = TextAlign.Start
                )
                // A subtitle of 0 means the row has no subtitle
                if (subTitle != 0) {
                    // The subtitle uses caption with Palette11, the same pairing the legal
                    // paragraph uses.
                    TextItem(
                        modifier = Modifier.wrapContentSize()
                            .testTag(subtitleTag),
                        text = stringResource(subTitle),
                        style = typography.caption,
                        color = ThemePalette.Palette11,
                        textAlign = TextAlign.Start
                    )
                }
            }
        }
        // This bottom spacer and the next row's top spacer add up to 32 between rows when no
        // divider sits between them.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.size_16)))
    }

    /**
     * The legal text stays plain except for the policy names, which are colored and open their URL
     * when tapped.
     */
    @Composable
    fun LegalPolicyView() {
        // Policy names are found by exact text in the legal paragraph, so in every language
        // BIOMETRIC_LEGAL_POLICY must contain the PRIVACY_POLICY and BIOMETRIC_POLICY strings word
        // for word.
        val elements = listOf(
            stringResource(R.string.PRIVACY_POLICY),
            stringResource(R.string.BIOMETRIC_POLICY)
        )
        val legalPolicy = stringResource(R.string.BIOMETRIC_LEGAL_POLICY)
        // These links pair with elements by index, so both lists must keep the same order and
        // length.
        val hyperLinks = listOf(
            "https://legal.example/services-privacy-policy",
            "https://legal.example/biometric-information-policy"
        )

        // Spans are laid over one copy of legalPolicy: first a base color over the whole text,
        // then, for each name, a color span and a URL annotation with the same start and end.
        val annotatedText = buildAnnotatedString {
            append(legalPolicy)
            // Apply default style to entire text
            addStyle(
                style = SpanStyle(color = ThemePalette.Palette11),
                start = 0,
                end = legalPolicy.length
            )
            // Apply style and annotation for specific elements
            elements.forEachIndexed { index, element ->
                val startIndex = legalPolicy.indexOf(element)
                // The end is exclusive. For a name found at index 40 with 14 characters, the span
                // covers 40 up to 54.
                val endIndex = startIndex + element.length
                // This span is added after the base color, so it takes its place over the linked
                // ranges.
                addStyle(
                    style = SpanStyle(color = ThemePalette.Palette17),
                    start = startIndex,
                    end = endIndex
                )
                // The tag must match the one queried in onClick below, and the item is the link at
                // the same index as the name.
                addStringAnnotation(
                    tag = "URL",
                    annotation = hyperLinks[index],
                    start = startIndex,
                    end = endIndex
                )
            }
        }

        // The handler is read during composition because composition locals cannot be read inside
        // the click callback.
        val uriHandler = LocalUriHandler.current

        // onClick receives the character offset of the tap, and querying from offset to offset
        // returns annotations whose range covers that character. Only the first match is opened,
        // so a tap on plain text does nothing.
        ClickableText(
            text = annotatedText,
            modifier = Modifier.wrapContentSize()
                .testTag("Legal agreement policy"),
            style = AppTypographyHolder.TYPOGRAPHY.caption,
            onClick = { offset ->
                annotatedText.getStringAnnotations("URL", start = offset, end = offset)
                    .firstOrNull()?.let { stringAnnotation ->
                        uriHandler.openUri(stringAnnotation.item)
                    }
            }
        )
    }

    /**
     * Centered title and subtitle stack, followed by 16 of space before the first requirement row.
     */
    @Composable
    fun PolicyScreenTitles() {
        // The column fills the width, so CenterHorizontally centers each text across the screen
        // instead of only within its own wrapped bounds.
        val typography = AppTypographyHolder.TYPOGRAPHY

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextItem(
                modifier = Modifier.wrapContentSize()
                    .testTag("Biometric screen title"),
                text = stringResource(R.string.BIOMETRIC_TITLE),
                style = typography.h3,
                color = ThemePalette.Palette13,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.size_8)))
            TextItem(
                modifier = Modifier.wrapContentSize()
                    .testTag("Biometric screen sub title"),
                text = stringResource(R.string.BIOMETRIC_SUB_TITLE),
                style = typography.body1,
                color = ThemePalette.Palette11,
                textAlign = TextAlign.Center
            )
            // This trailing 16, plus the first row's own 16 top spacer, puts 32 between the
            // subtitle and the first row's content.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.size_16)))
        }
    }
