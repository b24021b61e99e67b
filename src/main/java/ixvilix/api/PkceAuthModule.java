/*
 * Builds an API module that holds the core services object fetched at construction and defers the
 * lookup of a log store and a PKCE service. Static getters unwrap each value for callers.
 */
package ixvilix.api;

import com.ixvilix.docv.core.DocvCore;
import com.ixvilix.docv.core.internal.pkce.IPKCE;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import ixvilix.cache.Resolver;
import ixvilix.config2.ActionStore;
import ixvilix.lifecycle.CoreAccessor;
import ixvilix.logging.LogStore;

public final class PkceAuthModule extends BaseApiClient implements PkceModule {

    public final DocvCore coreServices;

    public final Lazy logStore;

    public final Lazy pkceService;

    public PkceAuthModule() {
        DocvCore instance = DocvCore.instance;
        this.coreServices = CoreAccessor.getCore();
        this.logStore = Resolver.lazyResolve(Reflection.getOrCreateKotlinClass(LogStore.class));
        this.pkceService = Resolver.lazyResolve(Reflection.getOrCreateKotlinClass(IPKCE.class));
        Resolver.lazyResolve(Reflection.getOrCreateKotlinClass(ActionStore.class));
    }

    /**
     * Unwraps the Lazy, so resolution happens on first access rather than when the module is
     * built.
     */
    public static final LogStore getLogStore(PkceAuthModule module) {
        return (LogStore) module.logStore.getValue();
    }

    /**
     * Same deferred unwrap for the PKCE service, cast to IPKCE.
     */
    public static final IPKCE getPkceService(PkceAuthModule module) {
        return (IPKCE) module.pkceService.getValue();
    }

    public static final DocvCore getCoreServices(PkceAuthModule module) {
        return module.coreServices;
    }
}
