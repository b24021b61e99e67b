/*
 * Fixes the language to "nl" for every subclass; getLanguage is final, and the int constructor
 * ignores its argument.
 */
package ixvilix.locale2;

public abstract class DutchLanguage extends LocaleBase {
   public final String languageCode;

   public DutchLanguage() {
      super(0);
      languageCode = "nl";
   }

   public DutchLanguage(int marker) {
      this();
   }

   @Override
   public final String getLanguage() {
      return languageCode;
   }
}
