package ixvilix.locale2;

/**
 * Declares lookup of localized wrappers by locale object or tag, the matching key for a tag, and
 * current-locale access and reset.
 */
public interface LocaleRegistry {
   LocaleWrapper get(LocaleBase locale);
   LocaleWrapper get(String localeTag);
   String getMatchingKey(String localeTag);
   LocaleWrapper getCurrentLocalized();
   void resetCurrent();
}
