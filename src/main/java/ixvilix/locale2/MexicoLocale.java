/*
 * Pairs the Spanish language with country "MX" through getCountry and exposes one shared INSTANCE.
 */
package ixvilix.locale2;

public final class MexicoLocale extends SpanishLanguage {
   public final static MexicoLocale INSTANCE = new MexicoLocale();
   public final static String countryCode = "MX";

    @Override
    public final String getCountry() {
       return countryCode;
    }

    public MexicoLocale() {
       super(0);
    }
}
