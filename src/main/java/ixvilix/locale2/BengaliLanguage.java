/*
 * Fixes the language to "bn" for all subclasses; getLanguage is final, and the int constructor
 * ignores its argument.
 */
package ixvilix.locale2;

public abstract class BengaliLanguage extends LocaleBase {
   public final String languageCode;

   public BengaliLanguage() {
      super(0);
      languageCode = "bn";
   }

   public BengaliLanguage(int marker) {
      this();
   }

   @Override
   public final String getLanguage() {
      return languageCode;
   }
}
