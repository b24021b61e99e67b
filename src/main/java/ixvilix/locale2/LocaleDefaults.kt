package ixvilix.locale2

import java.util.Locale
import ixvilix.cache.Resolver
import ixvilix.error.ExceptionError
import ixvilix.error.DeviceLocaleNotFoundError
import ixvilix.logging.LoggerService
import ixvilix.logging.error
import ixvilix.logging.info

object LocaleDefaults {

    /**
     * The locale used when a requested language is not supported: the device language, else the
     * United States locale.
     */
    fun fallback(): LocaleBase = getDefaultLocale()

    // returns the locale matching the device language, else the United States locale
    fun getDefaultLocale(): LocaleBase {
        val language = Locale.getDefault().language
        info(Resolver.resolve(LoggerService::class)) { "language $language" }
        return try {
            // Only the language of the device locale is looked up. Script and country are ignored.
            LocaleMatcher.findByLanguage(LocaleTag(language)) ?: run {
                error(Resolver.resolve(LoggerService::class)) { DeviceLocaleNotFoundError(LocaleTag(language)).toString() }
                // This return leaves getDefaultLocale itself, not just the run block.
                return UnitedStatesLocale.INSTANCE
            }
        } catch (e: Exception) {
            error(Resolver.resolve(LoggerService::class)) { ExceptionError(e).toString() }
            return UnitedStatesLocale.INSTANCE
        }
    }
}
