package ixvilix.locale2;

public interface LocaleProvider {
   /**
    * An interface field, so implicitly static final; it aliases the LocaleRegexes singleton.
    */
   LocaleRegexes defaultLocale = LocaleRegexes.INSTANCE;
}
