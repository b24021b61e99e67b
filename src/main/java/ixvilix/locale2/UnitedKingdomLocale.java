/*
 * Pairs the English language with country "GB" and exposes one shared instance created at class
 * load.
 */
package ixvilix.locale2;

public final class UnitedKingdomLocale extends EnglishLanguage {
   public final static UnitedKingdomLocale INSTANCE = new UnitedKingdomLocale();
   /**
    * This is a compile-time constant, so getCountry is correct even though INSTANCE is constructed
    * first.
    */
   public final static String countryCode = "GB";

    @Override
    public final String getCountry() {
       return countryCode;
    }

    public UnitedKingdomLocale() {
       super(0);
    }

}
