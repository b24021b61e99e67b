/*
 * Fixes the language to "it" for all subclasses; getLanguage is final, and the int constructor
 * ignores its argument.
 */
package ixvilix.locale2;

public abstract class ItalianLanguage extends LocaleBase {
   public final String languageCode;

   public ItalianLanguage() {
      super(0);
      languageCode = "it";
   }

   public ItalianLanguage(int marker) {
      this();
   }

   @Override
   public final String getLanguage() {
      return languageCode;
   }
}
