/*
 * Fixes the language to "da" for all subclasses; getLanguage is final, and the int constructor
 * ignores its argument.
 */
package ixvilix.locale2;

public abstract class DanishLanguage extends LocaleBase {
   public final String languageCode;

   public DanishLanguage() {
      super(0);
      languageCode = "da";
   }

   public DanishLanguage(int marker) {
      this();
   }

   @Override
   public final String getLanguage() {
      return languageCode;
   }
}
