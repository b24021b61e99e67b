/*
 * Extends ChineseLocale by overriding both getCountry with "CN" and getScript with "Hans", and
 * exposes one shared INSTANCE.
 */
package ixvilix.locale2;

public final class ChinaLocale extends ChineseLocale {
   public final static ChinaLocale INSTANCE = new ChinaLocale();
   public final static String countryCode = "CN";
   /**
    * Both codes are compile-time constants, so they are valid even though INSTANCE is created
    * before they are declared.
    */
   public final static String scriptCode = "Hans";

   public ChinaLocale() {
      super(0);
   }

   @Override
   public final String getCountry() {
      return countryCode;
   }

   @Override
   public final String getScript() {
      return scriptCode;
   }
}
