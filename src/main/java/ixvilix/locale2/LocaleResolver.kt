/*
 * Maps a tag string to a registry entry. If parsing or matching throws, the error is logged and
 * the device-based default locale is used instead.
 */
package ixvilix.locale2

import ixvilix.cache.Resolver
import ixvilix.error.ExceptionError
import ixvilix.logging.LoggerService
import ixvilix.logging.error

object LocaleResolver {
    fun resolveLocale(registry: LocaleRegistry, localeTag: String): LocaleWrapper {
        val definition = try {
            LocaleMatcher.resolve(LocaleTag(localeTag))
        } catch (e: Exception) {
            error(Resolver.resolve(LoggerService::class)) { ExceptionError(e).toString() }
            LocaleDefaults.getDefaultLocale()
        }
        return registry[definition]
    }
}
