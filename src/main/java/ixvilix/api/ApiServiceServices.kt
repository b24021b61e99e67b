package ixvilix.api

import com.ixvilix.docv.core.DocvCore
import com.ixvilix.docv.core.internal.pkce.IPKCE
import ixvilix.cache.Resolver
import ixvilix.lifecycle.CoreAccessor
import ixvilix.logging.LogStore
import ixvilix.pkce.PkceGenerator

/** The log store the API calls log to. */
val ApiService.logStore: LogStore get() = Resolver.resolve(LogStore::class)

/** The core, whose timers measure the API calls. */
val ApiService.timer: DocvCore get() = CoreAccessor.getCore()

/** The PKCE generator; it keeps one verifier per API client. */
internal val ApiService.pkce: PkceGenerator get() = Resolver.resolve(IPKCE::class) as PkceGenerator
