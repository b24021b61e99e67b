/*
 * Builds one anchored, hyphen-separated locale tag pattern at class load from three parts: a
 * language of 2–3 letters, an optional 4-letter script, and an optional country of 2 or more
 * letters or digits.
 */
package ixvilix.locale2;

import kotlin.text.Regex;

public final class LocaleRegexes {
   public static final LocaleRegexes INSTANCE = new LocaleRegexes();
   public static final Regex localeTagRegex;

   public static Regex getLocaleTagRegex() {
      return localeTagRegex;
   }

   static {
      Regex languageRegex = new Regex("([a-zA-Z]{2,3})");
      Regex scriptRegex = new Regex("([a-zA-Z]{4})");
      Regex countryRegex = new Regex("([a-zA-Z0-9]{2,})");
      // For example, "zh-Hans-CN" and "en-US" match, with "-US" too short to be a script and so
      // taken as the country, while "en_US" fails because of the underscore.
      localeTagRegex = new Regex("^" + languageRegex.getPattern() + "(?:-" + scriptRegex.getPattern() + ")?(?:-" + countryRegex.getPattern() + ")?$");
   }
}
