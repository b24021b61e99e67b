package ixvilix.locale

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import java.util.Locale

internal object LocaleContextUtils {
    /**
     * Creates a new context with the specified locale set as the default.
     */
    fun createLocalizedContext(context: Context, localeToSwitchTo: Locale): LocalizedContextWrapper {
        val configuration = context.resources.configuration

        // Set the default locale list and apply it to the configuration
        val localeList = LocaleList(localeToSwitchTo)
        // LocaleList.setDefault changes the process-wide default, so Locale.getDefault()
        // everywhere in the app returns this locale, not only in the returned context.
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)

        // Create and return the wrapped context
        val wrappedContext = context.createConfigurationContext(configuration)
        return LocalizedContextWrapper(wrappedContext)
    }
}
