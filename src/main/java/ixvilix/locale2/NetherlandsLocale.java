/*
 * Pairs the Dutch language with country "NL"; the shared INSTANCE is built in a static block that
 * runs after the constant is set.
 */
package ixvilix.locale2;

public final class NetherlandsLocale extends DutchLanguage {
   public final static NetherlandsLocale INSTANCE;
   public final static String countryCode = "NL";

   public NetherlandsLocale() {
      super(0);
   }

   @Override
   public final String getCountry() {
      return countryCode;
   }

   static {
      INSTANCE = new NetherlandsLocale();
   }
}
