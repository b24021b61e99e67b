/*
 * Narrows FrenchLocale to country "FR" through getCountry and exposes one shared INSTANCE;
 * everything else is inherited.
 */
package ixvilix.locale2;

public final class FranceLocale extends FrenchLocale {
   public final static FranceLocale INSTANCE = new FranceLocale();
    public final static String countryCode = "FR";

    @Override
    public final String getCountry() {
       return countryCode;
    }

    public FranceLocale() {
       super(0);
    }
}
