/*
 * Fixes the language to "cs" for all subclasses; getLanguage is final, and the int constructor
 * ignores its argument.
 */
package ixvilix.locale2;

public abstract class CzechLanguage extends LocaleBase {
   public final String languageCode;

   public CzechLanguage() {
      super(0);
      languageCode = "cs";
   }

   public CzechLanguage(int marker) {
      this();
   }

   @Override
   public final String getLanguage() {
      return languageCode;
   }
}
