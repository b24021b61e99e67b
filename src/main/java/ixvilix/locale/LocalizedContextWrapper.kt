/*
 * ContextWrapper subclass adding nothing; LocaleContextUtils returns its localized contexts
 * wrapped in it.
 */
package ixvilix.locale

import android.content.Context
import android.content.ContextWrapper

internal class LocalizedContextWrapper(base: Context) : ContextWrapper(base)
