/*
 * Maps requested Kotlin classes to the objects behind them, on top of ServiceLocatorBase and an
 * Android Context. The constructor hands the base five ServiceIDs: Context, whose CacheMode is
 * whatever ContextModeProvider.instance returns once when the registry is built, and SessionApi,
 * StepApi, CoreApi and UploadManager, each tagged CacheMode.CACHE. resolve acts as the factory,
 * comparing the requested KClass by equality against a fixed list. It returns the held context,
 * the shared LocalizedStrings.instance or a newly built implementation, and null for any class not
 * in the list.
 */
package ixvilix.bootstrap

import android.content.Context
import com.ixvilix.docv.core.internal.EnvironmentConfig
import com.ixvilix.docv.core.internal.api.gRPC.IRemoteFeedbackFlow
import com.ixvilix.docv.core.internal.api.gRPC.RemoteFeedbackFlow
import com.ixvilix.docv.core.internal.localization.LocalizedStrings
import com.ixvilix.docv.core.internal.patterns.events.IEventFlow
import com.ixvilix.docv.core.internal.patterns.queue.OperationalQueue
import com.ixvilix.docv.core.internal.pkce.IPKCE
import com.ixvilix.docv.core.internal.structure.IVerificationFlow
import com.ixvilix.docv.core.internal.timer.ITimer
import com.ixvilix.docv.core.ui.CustomerConfig
import com.ixvilix.docv.core.ui.FeatureConfig
import com.ixvilix.docv.core.ui.ICustomerConfig
import com.ixvilix.docv.core.ui.IFeatureConfig
import com.ixvilix.docv.core.ui.IImageManager
import com.ixvilix.docv.core.ui.IRunConfig
import com.ixvilix.docv.core.ui.ISession
import com.ixvilix.docv.core.ui.ImageManager
import com.ixvilix.docv.core.ui.RunConfig
import com.ixvilix.docv.core.ui.Session
import kotlin.reflect.KClass
import ixvilix.api.BindingModule
import ixvilix.api.CaptureHandler
import ixvilix.api.CaptureMarker
import ixvilix.api.RunConfigApi
import ixvilix.api.SessionStartApi
import ixvilix.api.ImageUploadApi
import ixvilix.api.QueuedRequestApi
import ixvilix.api.ConsentClient
import ixvilix.api.SessionClient
import ixvilix.api.ControllerProvider
import ixvilix.api.EventService
import ixvilix.api.FlowMarker
import ixvilix.api.FeatureConfigApi
import ixvilix.api.FeatureConfigClient
import ixvilix.api.RunConfigClient
import ixvilix.api.EventServiceClient
import ixvilix.api.QueuedRequestClient
import ixvilix.api.PkceAuthModule
import ixvilix.api.PkceModule
import ixvilix.api.RecordConsentClient
import ixvilix.api.ServiceBindingModule
import ixvilix.api.UploadClient
import ixvilix.api.ServiceMarker
import ixvilix.api.SessionApi
import ixvilix.api.StepApi
import ixvilix.api.CoreApi
import ixvilix.api.StepApiClient
import ixvilix.upload.UploadManager
import ixvilix.upload.UploadManagerImpl
import ixvilix.cache.CacheMode
import io.ktor.client.engine.cio.CIO
import ixvilix.cache.ServiceID
import ixvilix.callback.DataSource
import ixvilix.callback.PollingDataSource
import ixvilix.config2.ActionStore
import ixvilix.config2.SessionEventTracker
import ixvilix.config2.VerificationFlow
import ixvilix.feedback3.NodeHolder
import ixvilix.feedback3.NodeMarker
import ixvilix.feedback4.SharedFlowBaseImpl
import ixvilix.feedback4.FeedbackFlowHub
import ixvilix.feedback4.FeedbackFlowHubImpl
import ixvilix.feedback4.SharedFlowHolderImpl
import ixvilix.feedback4.SharedFlowBase
import ixvilix.feedback4.SharedFlowHolderBase
import ixvilix.flow.EventFlowImpl
import ixvilix.locale2.LocaleRegistry
import ixvilix.logging.SdkLogger
import ixvilix.logging.LogStore
import ixvilix.payload.SubmitController
import ixvilix.pkce.PkceGenerator
import ixvilix.session.Switchable
import ixvilix.session.Toggle
import ixvilix.timer.ObservableTimerEvents
import ixvilix.timer.TimeSource
import ixvilix.timer.TimerRegistry

/**
 * The base is given a single ServiceID, for Context, whose mode comes from ContextModeProvider;
 * other types are resolved only through resolve.
 */
class ServiceRegistry(val context: Context): ServiceLocatorBase<Any?>(
    arrayOf(
        ServiceID(Context::class, ContextModeProvider.instance.invoke()),
        ServiceID(SessionApi::class, CacheMode.CACHE),
        ServiceID(StepApi::class, CacheMode.CACHE),
        ServiceID(CoreApi::class, CacheMode.CACHE),
        ServiceID(UploadManager::class, CacheMode.CACHE)
    )
) {
    // Creates the implementation bound to the given type, or null when none is bound
    override fun resolve(clazz: KClass<*>): Any? {
        // Context is answered from the constructor parameter, so every call returns the same
        // context object; the when below runs only for other classes.
        return if (clazz == Context::class) {
            context
        } else when (clazz) {
            // Each branch that calls a constructor builds a new object per call, and resolve keeps
            // none of them, so two requests for ITimer yield two separate TimerRegistry instances.
            IPKCE::class -> PkceGenerator()
            ITimer::class -> TimerRegistry()
            ISession::class -> Session()
            PkceModule::class -> PkceAuthModule()
            FlowMarker::class -> ControllerProvider()
            QueuedRequestApi::class -> QueuedRequestClient()
            TimeSource::class -> ObservableTimerEvents()
            Switchable::class -> Toggle()
            IEventFlow::class -> EventFlowImpl()
            // SubmitController is served by OperationalQueue from the core patterns queue package,
            // not by a class from the package that declares the interface.
            SubmitController::class -> OperationalQueue()
            FeatureConfigApi::class -> FeatureConfigClient()
            RunConfigApi::class -> RunConfigClient()
            // Every ImageUploadApi request builds a fresh ktor CIO engine inside a new
            // UploadClient, so uploads resolved separately share no engine.
            ImageUploadApi::class -> UploadClient(CIO.create())
            BindingModule::class -> ServiceBindingModule()
            CaptureMarker::class -> CaptureHandler()
            LogStore::class -> SdkLogger()
            // Apart from Context, this is the one branch that hands back an existing object: every
            // request for LocaleRegistry returns the same LocalizedStrings.instance.
            LocaleRegistry::class -> LocalizedStrings.instance
            EnvironmentKey::class -> EnvironmentConfig()
            IFeatureConfig::class -> FeatureConfig()
            // SessionStartApi and SessionApi both resolve to SessionClient, but as separate
            // instances, one per request.
            SessionStartApi::class -> SessionClient()
            ICustomerConfig::class -> CustomerConfig()
            IImageManager::class -> ImageManager()
            IVerificationFlow::class -> VerificationFlow()
            DataSource::class -> PollingDataSource()
            EventService::class -> EventServiceClient()
            IRunConfig::class -> RunConfig()
            ActionStore::class -> SessionEventTracker()
            IRemoteFeedbackFlow::class -> RemoteFeedbackFlow()
            SharedFlowBase::class -> SharedFlowBaseImpl()
            SharedFlowHolderBase::class -> SharedFlowHolderImpl()
            NodeMarker::class -> NodeHolder()
            FeedbackFlowHub::class -> FeedbackFlowHubImpl()
            ConsentClient::class -> RecordConsentClient()
            // Built here rather than taken from the Resolver: the bindings are all checked at
            // start-up, and a cached client would keep the host from before the SDK's settings.
            SessionApi::class -> SessionClient()
            // StepApi and CoreApi each get their own StepApiClient wrapping a new UploadClient and
            // CIO engine, so resolving both yields two independent clients.
            StepApi::class -> StepApiClient(UploadClient(CIO.create()))
            CoreApi::class -> StepApiClient(UploadClient(CIO.create()))
            // UploadManager is the last class given a ServiceID above; any class that matches no
            // branch falls to else and resolves to null.
            UploadManager::class -> UploadManagerImpl()
            else -> null
        }
    }
}
