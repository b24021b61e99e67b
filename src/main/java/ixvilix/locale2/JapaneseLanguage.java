/*
 * Fixes the language to "ja" for all subclasses; getLanguage is final, and the int constructor
 * ignores its argument.
 */
package ixvilix.locale2;

public abstract class JapaneseLanguage extends LocaleBase {
   public final String languageCode;

   public JapaneseLanguage() {
      super(0);
      this.languageCode = "ja";
   }

   public JapaneseLanguage(int marker) {
      this();
   }

   @Override
   public final String getLanguage() {
      return this.languageCode;
   }
}
