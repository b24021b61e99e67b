/*
 * Builds the binding list that every registry of this kind hands to BindingRegistry: the
 * subclass's own bindings, then a fixed core set of 33 service classes, each paired with a cache
 * mode. bindingsOf runs on every constructor call and turns the list into an array so it can be
 * spread into the superclass vararg. For example, a subclass passing two bindings yields a
 * 35-entry array, with its own entries at indices 0 and 1 and ServiceMarker at index 34.
 * ServiceLocatorBase feeds its ServiceIDs in here, since ServiceID is an alias of Binding.
 */
package ixvilix.bootstrap

import com.ixvilix.docv.core.internal.api.gRPC.IRemoteFeedbackFlow
import com.ixvilix.docv.core.internal.patterns.events.IEventFlow
import com.ixvilix.docv.core.internal.pkce.IPKCE
import com.ixvilix.docv.core.internal.structure.IVerificationFlow
import com.ixvilix.docv.core.internal.timer.ITimer
import com.ixvilix.docv.core.ui.ICustomerConfig
import com.ixvilix.docv.core.ui.IFeatureConfig
import com.ixvilix.docv.core.ui.IImageManager
import com.ixvilix.docv.core.ui.IRunConfig
import com.ixvilix.docv.core.ui.ISession
import ixvilix.api.BindingModule
import ixvilix.api.CaptureMarker
import ixvilix.api.ConsentClient
import ixvilix.api.RunConfigApi
import ixvilix.api.SessionStartApi
import ixvilix.api.ImageUploadApi
import ixvilix.api.QueuedRequestApi
import ixvilix.api.FlowMarker
import ixvilix.api.FeatureConfigApi
import ixvilix.api.PkceModule
import ixvilix.api.ServiceMarker
import ixvilix.cache.Binding
import ixvilix.cache.BindingRegistry
import ixvilix.cache.CacheMode
import ixvilix.callback.Marker
import ixvilix.config2.ActionStore
import ixvilix.feedback3.NodeMarker
import ixvilix.feedback4.FeedbackFlowHub
import ixvilix.feedback4.SharedFlowBase
import ixvilix.feedback4.SharedFlowHolderBase
import ixvilix.locale2.LocaleRegistry
import ixvilix.logging.LogStore
import ixvilix.payload.SubmitController
import ixvilix.session.Switchable
import ixvilix.timer.TimeSource

/**
 * Subclasses pass their own bindings; every registry built from this class carries those plus the
 * core set below.
 */
abstract class CoreBindingRegistry(
    vararg bindings: Binding
) : BindingRegistry(*bindingsOf(bindings)) {

    /**
     * The list is built in the companion because it is the superclass constructor argument,
     * computed before any instance member of this class exists.
     */
    companion object {
        // Appends the core service bindings to the ones passed in by the subclass.
        private fun bindingsOf(bindings: Array<out Binding>): Array<Binding> = buildList {
            // Subclass bindings come first and keep their given order, so every one of them
            // precedes every core entry.
            addAll(bindings)
            // Every core binding below uses CACHE except TimeSource, which alone is registered
            // with CREATE.
            val cache = CacheMode.CACHE
            // Per CacheMode, CREATE hands out a new TimeSource on each resolve, while every other
            // core entry resolves to one shared instance.
            val create = CacheMode.CREATE

            PkceSetup.invoke()
            // Each entry pairs a class with a mode. Nothing here removes duplicates, so a subclass
            // binding for a core class sits in the array twice, ahead of the core entry; which one
            // wins is up to BindingRegistry.
            add(Binding(IPKCE::class, cache))
            CacheScopeSource.invoke()
            // ITimer is CACHE, so the cast to TimerRegistry in FrontIdViewModel.onCaptured always
            // meets the same shared timer object.
            add(Binding(ITimer::class, cache))
            ImageCacheProvider.instance()
            add(Binding(LogStore::class, cache))
            ThumbnailCacheProvider.instance()
            add(Binding(PkceModule::class, cache))
            DocumentCacheProvider.instance()
            add(Binding(QueuedRequestApi::class, cache))
            SelfieCacheProvider.instance()
            // ISession is CACHE, so the eager resolve in ReadyToSubmitViewModel and any other
            // lookup get the one shared session.
            add(Binding(ISession::class, cache))
            FaceCacheProvider.instance()
            add(Binding(ImageUploadApi::class, cache))
            AddressCacheProvider.instance()
            add(Binding(CaptureMarker::class, cache))
            CaptureCacheProvider.instance()
            add(Binding(IEventFlow::class, cache))
            EventModuleSetup.invoke()
            add(Binding(BindingModule::class, cache))

            CreateModeProvider.instance()
            // TimeSource is the only core binding registered with CREATE rather than CACHE; keep
            // that distinction when reordering or adding entries.
            add(Binding(TimeSource::class, create))
            StorageModuleSetup.invoke()
            add(Binding(SubmitController::class, cache))
            RecordModuleSetup.invoke()
            add(Binding(SessionStartApi::class, cache))
            GatewayModuleSetup.invoke()
            add(Binding(NodeMarker::class, cache))
            SessionCacheProvider.instance()
            add(Binding(LocaleRegistry::class, cache))
            TimerModuleSetup.invoke()
            // EnvironmentKey is a typealias, so this entry is keyed by EnvironmentMarker::class,
            // and a lookup under either name finds it.
            add(Binding(EnvironmentKey::class, cache))
            FeatureConfigSetup.invoke()
            add(Binding(IFeatureConfig::class, cache))
            CustomerConfigSetup.invoke()
            add(Binding(FeatureConfigApi::class, cache))
            UiConfigSetup.invoke()
            add(Binding(ICustomerConfig::class, cache))
            CacheScopeProvider.invoke()
            add(Binding(FlowMarker::class, cache))
            CacheScopeSupplier.invoke()
            add(Binding(IImageManager::class, cache))
            CacheScopeResolver.invoke()
            add(Binding(IVerificationFlow::class, cache))
            CacheScopeLoader.invoke()
            add(Binding(Switchable::class, cache))
            RunConfigSetup.invoke()
            add(Binding(RunConfigApi::class, cache))
            CacheScopeSelector.invoke()
            add(Binding(IRunConfig::class, cache))
            ResourceModuleSetup.invoke()
            // ActionStore, resolved lazily by FrontIdViewModel and
            // CameraPermissionDeniedViewModel, is likewise one shared instance.
            add(Binding(ActionStore::class, cache))
            CacheScopeHolder.invoke()
            add(Binding(IRemoteFeedbackFlow::class, cache))
            FeedbackFlowHubProvider.invoke()
            add(Binding(FeedbackFlowHub::class, cache))
            ReportModuleSetup.invoke()
            add(Binding(SharedFlowBase::class, cache))
            SecurityModuleSetup.invoke()
            // DataSource is a typealias of Marker, so a lookup by DataSource finds this entry.
            add(Binding(Marker::class, cache))
            CacheScopeAdapter.invoke()
            add(Binding(SharedFlowHolderBase::class, cache))
            add(Binding(ConsentClient::class, cache))
            SharedCacheProvider.instance()
            // ServiceMarker is the last core binding, so it ends up at the very end of the array
            // handed to BindingRegistry.
            add(Binding(ServiceMarker::class, cache))

        }.toTypedArray()
    }
}
