/*
 * Fixes the language to "sk" for all subclasses; getLanguage is final, and the int constructor
 * ignores its argument.
 */
package ixvilix.locale2;

public abstract class SlovakLanguage extends LocaleBase {
   public final String languageCode;

   public SlovakLanguage() {
      super(0);
      languageCode = "sk";
   }

   public SlovakLanguage(int marker) {
      this();
   }

   @Override
   public final String getLanguage() {
      return languageCode;
   }
}
