/*
 * Fixes the language to "th" for all subclasses; getLanguage is final, and the int constructor
 * ignores its argument.
 */
package ixvilix.locale2;

public abstract class ThaiLanguage extends LocaleBase {
   public final String languageCode;

   public ThaiLanguage() {
      super(0);
      languageCode = "th";
   }

   public ThaiLanguage(int marker) {
      this();
   }

   @Override
   public final String getLanguage() {
      return languageCode;
   }
}
