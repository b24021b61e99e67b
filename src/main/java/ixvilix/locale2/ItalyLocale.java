/*
 * Pairs the Italian language with country "IT" and exposes one shared instance created at class
 * load.
 */
package ixvilix.locale2;

public final class ItalyLocale extends ItalianLanguage {
   public final static ItalyLocale INSTANCE = new ItalyLocale();
   public static final String countryCode = "IT";

   public ItalyLocale() {
      super(0);
   }

   @Override
   public final String getCountry() {
      return countryCode;
   }
}
