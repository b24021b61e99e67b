/*
 * Exposes one shared PkceDefaults instance as a static field of the companion.
 */
package com.ixvilix.docv.core.internal.pkce

import ixvilix.pkce.PkceDefaults

internal interface IPKCE {
    companion object {
        @JvmField
        val pkceDefaults: PkceDefaults = PkceDefaults.instance
    }
}
