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

    public final Lazy hostService$delegate;

    public final Lazy pkceService$delegate;

    /**
     * The core is read at construction. The log store and PKCE service are resolved later, on
     * first use.
     */
    public PkceAuthModule() {
        DocvCore instance = DocvCore.instance;
        this.coreServices = CoreAccessor.getCore();
        this.hostService$delegate = Resolver.lazyResolve(Reflection.getOrCreateKotlinClass(LogStore.class));
        this.pkceService$delegate = Resolver.lazyResolve(Reflection.getOrCreateKotlinClass(IPKCE.class));
        Resolver.lazyResolve(Reflection.getOrCreateKotlinClass(ActionStore.class));
    }

    public static final LogStore getHostService(PkceAuthModule module) {
        return (LogStore) module.hostService$delegate.getValue();
    }

    /**
     * Each call goes through the Lazy, so only the first call resolves IPKCE.
     */
    public static final IPKCE getPkceService(PkceAuthModule module) {
        return (IPKCE) module.pkceService$delegate.getValue();
    }

    /**
     * Returns the core captured at construction, not a fresh lookup.
     */
    public static final DocvCore getCoreServices(PkceAuthModule module) {
        return module.coreServices;
    }
}
