/*
 * Pairs the Dutch language with country "BE" through a shared singleton instance.
 */
package ixvilix.locale2;

public final class BelgiumLocale extends DutchLanguage {
   public final static BelgiumLocale INSTANCE = new BelgiumLocale();
   /**
    * This is a compile-time constant, so getCountry returns it correctly even though INSTANCE is
    * created first.
    */
   public final static String countryCode = "BE";

    @Override
    public final String getCountry() {
       return countryCode;
    }

    public BelgiumLocale() {
       super(0);
    }
}
