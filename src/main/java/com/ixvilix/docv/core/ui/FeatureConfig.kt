package com.ixvilix.docv.core.ui

import ixvilix.api.ConfigResponse
import ixvilix.api.D2mSmsConfig
import ixvilix.api.DocumentCaptureConfig
import ixvilix.api.PassportCapture
import ixvilix.api.PostCaptureConfig
import ixvilix.api.SelfieCaptureConfig
import ixvilix.cache.lazyResolve
import ixvilix.session.Switchable
import ixvilix.timer.DelayDuration

/**
 * Caches the feature configuration received from the API until it is requested.
 */
internal class FeatureConfig : IFeatureConfig {

    private val session: ISession by lazyResolve(ISession::class)

    private val workflow: Switchable by lazyResolve(Switchable::class)

    /**
     * The settings to update for D2M SMS.
     */
    private var _smsConfig: D2mSmsConfig = D2mSmsConfig()

    /**
     * The setting to set what happens after a document image is captured.
     */
    private var _postCaptureConfig: PostCaptureConfig = PostCaptureConfig()

    /**
     * The capture settings used for documents other than passport-like ones.
     */
    private var documentConfig: DocumentCaptureConfig = DocumentCaptureConfig(3000L)

    /**
     * The capture settings used for [DocumentType.PASSPORT], [DocumentType.VISA] and [DocumentType.TRAVEL_DOCUMENT].
     */
    private var passportConfig: PassportCapture = PassportCapture(3000L)

    /**
     * The capture settings used for the selfie.
     */
    private var selfieConfig: SelfieCaptureConfig = SelfieCaptureConfig(true, true, 0L)

    /**
     * The delay before capturing starts for the selected document type.
     */
    public override val initialCaptureDelay: DelayDuration
        get() {
            // A null document type falls to the else branch and uses the general document delay.
            return when (session.documentType) {
                // Visa and travel documents share the passport delay rather than the general
                // document one.
                DocumentType.VISA,
                DocumentType.PASSPORT,
                DocumentType.TRAVEL_DOCUMENT -> {
                    return DelayDuration(passportConfig.captureDelay)
                }
                else -> {
                    DelayDuration(documentConfig.captureDelay)
                }
            }
        }

    /**
     * Determine if document auto-capture should be used.
     */
    public override fun isDocAutoCaptureEnabled(): Boolean = with(documentConfig) {
        // Auto-capture needs both flags; an enabled config with auto off still captures manually.
        documentConfig.enabled && documentConfig.auto
    }

    /**
     * Remove any cached data.
     */
    public override fun reset() {
        // Delays drop to zero here, not to the 3000 ms start values, until the next update. SMS
        // and post-capture settings keep their last values.
        documentConfig = DocumentCaptureConfig(0L)
        passportConfig = PassportCapture(0L)
        selfieConfig = SelfieCaptureConfig()
    }

    /**
     * Only config types present in the response are replaced and others keep their values. Unknown
     * entries are ignored, and the last entry of a repeated type wins.
     */
    public override fun updateFeatureConfig(response: ConfigResponse): Unit = with(receiver = response) {
        _postCaptureConfig = postCaptureConfig
        _smsConfig = d2mSms

        configurations.apply {
            forEach { action ->
                when (action) {
                    is DocumentCaptureConfig -> {
                        documentConfig = action
                    }
                    is PassportCapture -> {
                        passportConfig = action
                    }
                    is SelfieCaptureConfig -> {
                        selfieConfig = action
                    }
                }
            }
        }
    }
}
