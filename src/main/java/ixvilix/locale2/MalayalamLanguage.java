/*
 * Fixes the language to "ml" for all subclasses; getLanguage is final, and the int constructor
 * ignores its argument.
 */
package ixvilix.locale2;

public abstract class MalayalamLanguage extends LocaleBase {
   public final String languageCode;

   public MalayalamLanguage() {
      super(0);
      languageCode = "ml";
   }

   public MalayalamLanguage(int marker) {
      this();
   }

   @Override
   public final String getLanguage() {
      return languageCode;
   }
}
