/*
 * Fixes the language to "et" for all subclasses; getLanguage is final, and the int constructor
 * ignores its argument.
 */
package ixvilix.locale2;

public abstract class EstonianLanguage extends LocaleBase {
   public final String languageCode;

   public EstonianLanguage() {
      super(0);
      languageCode = "et";
   }

   public EstonianLanguage(int marker) {
      this();
   }

   @Override
   public final String getLanguage() {
      return languageCode;
   }
}
