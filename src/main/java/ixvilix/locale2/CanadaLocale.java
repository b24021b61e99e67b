/*
 * Narrows FrenchLocale to country "CA" through getCountry and exposes one shared INSTANCE;
 * everything else is inherited.
 */
package ixvilix.locale2;

public final class CanadaLocale extends FrenchLocale {
   public final static CanadaLocale INSTANCE = new CanadaLocale();
   public final static String countryCode = "CA";

    @Override
    public final String getCountry() {
       return countryCode;
    }

    public CanadaLocale() {
       super(0);
    }
}
