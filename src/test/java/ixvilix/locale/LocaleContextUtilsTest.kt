/*
 * Checks that createLocalizedContext gives a context whose configuration's first locale is the one
 * asked for, that the JVM default locale equals it afterwards, and that string resources still
 * read the same values as through the base context.
 */
package ixvilix.locale

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ixvilix.docv.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocaleContextUtilsTest {

    @Test
    fun localizedContextCarriesTheLocaleAndStillReadsTheAppResources() {
        val base = ApplicationProvider.getApplicationContext<Context>()
        val localized = LocaleContextUtils.createLocalizedContext(base, Locale.CANADA_FRENCH)

        assertEquals(Locale.CANADA_FRENCH, localized.resources.configuration.locales[0])
        assertEquals(Locale.CANADA_FRENCH, Locale.getDefault())
        assertEquals(base.getString(R.string.app_name), localized.getString(R.string.app_name))
    }
}
