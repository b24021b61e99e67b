package com.ixvilix.docv.core.internal.structure

import com.ixvilix.docv.core.internal.patterns.railway.Either
import com.ixvilix.docv.core.internal.patterns.railway.Failure
import com.ixvilix.docv.core.internal.patterns.railway.Success
import com.ixvilix.docv.core.response.errors.external.IxvilixError
import com.ixvilix.docv.core.ui.ICustomerConfig
import com.ixvilix.docv.core.ui.IFeatureConfig
import com.ixvilix.docv.core.ui.IRunConfig
import com.ixvilix.docv.core.ui.ISession
import ixvilix.analytics.StepEvents
import ixvilix.api.AuthorizeRequestLambda
import ixvilix.api.BindingModule
import ixvilix.api.ClientConfigRequest
import ixvilix.api.ClientInfoRequest
import ixvilix.api.ConsentClient
import ixvilix.api.RunConfigApi
import ixvilix.api.SessionStartApi
import ixvilix.api.ConsentRequest
import ixvilix.api.SessionClient
import ixvilix.api.FeatureConfigRequest
import ixvilix.api.GetRunConfigAction
import ixvilix.api.FeatureConfigApi
import ixvilix.api.FeatureConfigClient
import ixvilix.api.RunConfigClient
import ixvilix.api.PkceAuthModule
import ixvilix.api.PkceModule
import ixvilix.api.RecordConsentClient
import ixvilix.api.SdkVersionsRequestLambda
import ixvilix.api.ServiceBindingModule
import ixvilix.api.SessionApi
import ixvilix.api.ShortcodeRequestLambda
import ixvilix.api.StartSessionAction
import ixvilix.api.StepType
import ixvilix.bootstrap.DeviceInfo
import ixvilix.cache.Resolver
import ixvilix.cache.resolve
import ixvilix.config2.ActionStore
import ixvilix.context.BaseContext
import ixvilix.context.CompleteEvent
import ixvilix.error.ConfigFetchError
import ixvilix.error.FeatureConfigFetchError
import ixvilix.error.InvalidShortCodeError
import ixvilix.error.RunConfigFetchError
import ixvilix.error.SessionCreationError
import ixvilix.error.SessionSubmissionError
import ixvilix.error.UnauthenticatedSessionError
import ixvilix.locale2.CountryId
import ixvilix.locale2.ProvinceId
import ixvilix.logging.LogStore
import ixvilix.logging.error
import ixvilix.session.WorkflowConfig
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

/**
 * The steps of a verification, in the order the SDK runs them: the short code is exchanged for a
 * session, the session is started, the configurations are loaded, and at the end the session is
 * submitted. Each step reports its failure as the [IxvilixError] that names it.
 */
interface SequenceFacade {

    /**
     * Exchanges the short code of [config] for an authorization code, and that code for the
     * session's tokens; the session is then authorized with them and [config].
     */
    suspend fun shortCodeVerify(config: WorkflowConfig): Either<ISession, IxvilixError> {
        // One client for both calls: the PKCE verifier is kept per client, so the challenge sent
        // with the short code and the verifier sent on authorization belong together.
        val client = Resolver.resolve<PkceModule, PkceAuthModule>()
        return attempt(InvalidShortCodeError.instance) {
            ShortcodeRequestLambda(client, config.shortCode)()
        }.asyncFlatten { authorization ->
            attempt(UnauthenticatedSessionError.instance) {
                val tokens = AuthorizeRequestLambda(client, authorization.authorizationCode).authorize()
                resolve<ISession>().authorize(tokens.refreshToken, tokens.accessToken, config)
            }
        }
    }

    /**
     * Opens the transaction of the authorized session with the locale and the device's details.
     */
    suspend fun startSession(): Either<ISession, IxvilixError> = attempt(SessionCreationError.instance) {
        val session = resolve<ISession>()
        val locale = session.workflowOrNull()?.languageCode ?: Locale.getDefault().toLanguageTag()
        StartSessionAction(
            Resolver.resolve<SessionStartApi, SessionClient>(),
            ClientInfoRequest(locale, DeviceInfo.getModel(), DeviceInfo.getManufacturer(), DeviceInfo.getOsRelease())
        )()
        session
    }

    /**
     * Loads the documents, countries and jurisdictions the customer accepts.
     */
    suspend fun loadCustomerConfigurations(): Either<ICustomerConfig, IxvilixError> = attempt(ConfigFetchError.instance) {
        val response = ClientConfigRequest(Resolver.resolve<BindingModule, ServiceBindingModule>())()
        resolve<ICustomerConfig>().apply { updateCustomerConfig(response) }
    }

    /**
     * Loads the capture settings of this SDK version.
     */
    suspend fun loadFeatureConfiguration(): Either<IFeatureConfig, IxvilixError> = attempt(FeatureConfigFetchError.instance) {
        val response = SdkVersionsRequestLambda(Resolver.resolve<FeatureConfigApi, FeatureConfigClient>(), FeatureConfigRequest())()
        resolve<IFeatureConfig>().apply { updateFeatureConfig(response) }
    }

    /**
     * Loads the run configuration of the transaction.
     */
    suspend fun loadRunConfiguration(): Either<IRunConfig, IxvilixError> = attempt(RunConfigFetchError.instance) {
        val response = GetRunConfigAction(Resolver.resolve<RunConfigApi, RunConfigClient>())()
        resolve<IRunConfig>().apply { updateRunConfig(response) }
    }

    /**
     * Records that the user gave consent; the request is queued and sent with the others.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun recordConsent(): Either<Unit, IxvilixError> =
        Resolver.resolve<ConsentClient, RecordConsentClient>().recordConsent(ConsentRequest(consent = true))
            as Either<Unit, IxvilixError>

    /**
     * Submits the session; its result carries the transaction id.
     */
    suspend fun submitSession(): Either<BaseContext, IxvilixError> =
        resolve<SessionApi>().submitSession()
            .then<BaseContext> { CompleteEvent(it.transactionId) }
            .onFail { SessionSubmissionError.instance }

    /**
     * Records that the user pressed the control named [action] on the step [type].
     */
    fun recordUserAction(type: StepType, action: String) {
        Resolver.resolve(ActionStore::class).addData(StepEvents.stepPressEvent(type, action))
    }

    /**
     * Called when the verification closes, to drop the state of the session.
     */
    fun onClose()

    /**
     * Called when the SDK's services are ready.
     */
    fun onInitialized()
}

/**
 * Runs [block]; anything it throws, but a cancellation, is logged and becomes [error].
 */
internal suspend fun <T> attempt(error: IxvilixError, block: suspend () -> T): Either<T, IxvilixError> =
    try {
        Success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        resolve<LogStore>().error { "${error.message}: ${e.message}" }
        Failure(error)
    }

/**
 * @return List of provinces that will get shown to the user to select their corresponding province
 */
internal fun filterProvinceList(countryCode: CountryId): List<String> =
    when (countryCode) {
        // Only US and CA have a prefix; other countries get an empty list. Returned names keep the
        // prefix.
        CountryId.US -> "US_"
        CountryId.CA -> "CA_"
        else -> ""
    }.takeIf { it.isNotEmpty() }?.let { startsWith ->
        ProvinceId.entries
            .filter { it.name.startsWith(startsWith) }
            .map { it.name }
    } ?: emptyList()
