/*
 * Builds the locale-not-found error text for a tag when invoked.
 */
package ixvilix.locale2

import ixvilix.error.LocaleNotFoundError

class LocaleTagMessage(private val localeTag: LocaleTag) : () -> String{
    override fun invoke(): String = LocaleNotFoundError(localeTag).toString()

}
