/*
 * Fixes the language to "en" for all subclasses; getLanguage is final, and the int constructor
 * ignores its argument.
 */
package ixvilix.locale2;

public abstract class EnglishLanguage extends LocaleBase {
   public final String languageCode;

   public EnglishLanguage() {
      super(0);
      languageCode = "en";
   }

   public EnglishLanguage(int marker) {
      this();
   }

   @Override
   public final String getLanguage() {
      return languageCode;
   }
}
