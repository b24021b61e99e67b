/*
 * Pairs the English language with country "US" and exposes one shared instance created at class
 * load.
 */
package ixvilix.locale2;

public final class UnitedStatesLocale extends EnglishLanguage {
   public final static UnitedStatesLocale INSTANCE = new UnitedStatesLocale();
   /**
    * This is a compile-time constant, so getCountry is correct even though INSTANCE is constructed
    * first.
    */
   public final static String countryCode = "US";

    @Override
    public final String getCountry() {
       return countryCode;
    }

    public UnitedStatesLocale() {
       super(0);
    }

}
