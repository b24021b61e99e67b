/*
 * Exposes the shared LocaleRegexes singleton and its locale tag pattern as constants to every
 * implementer.
 */
package ixvilix.locale2;

import kotlin.text.Regex;

public interface LocaleProvider {
   LocaleRegexes regexes = LocaleRegexes.INSTANCE;
   Regex localeTagRegex = LocaleRegexes.localeTagRegex;
}
