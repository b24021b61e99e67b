/*
 * Fixes the language to "ko" for all subclasses; getLanguage is final, and the int constructor
 * ignores its argument.
 */
package ixvilix.locale2;

public abstract class KoreanLanguage extends LocaleBase {
   public final String languageCode;

   public KoreanLanguage() {
      super(0);
      this.languageCode = "ko";
   }

   public KoreanLanguage(int marker) {
      this();
   }

   @Override
   public final String getLanguage() {
      return this.languageCode;
   }
}
