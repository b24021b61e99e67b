/*
 * By default, localize returns an empty string and setLocale does nothing.
 */
package com.ixvilix.docv.core.internal.structure

import ixvilix.locale2.LocaleDefinition

interface LocalizationFacade {
    fun localize(tag: String): String {
        return ""
    }

    fun setLocale(locale: LocaleDefinition) {}
}
