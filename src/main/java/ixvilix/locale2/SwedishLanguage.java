/*
 * Fixes the language to "sv" for all subclasses; getLanguage is final, and the int constructor
 * ignores its argument.
 */
package ixvilix.locale2;

public abstract class SwedishLanguage extends LocaleBase {
   public final String languageCode;

   public SwedishLanguage() {
      super(0);
      languageCode = "sv";
   }

   public SwedishLanguage(int marker) {
      this();
   }

   @Override
   public final String getLanguage() {
      return languageCode;
   }
}
