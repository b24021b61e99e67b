/*
 * Fixes the language to "sl" for all subclasses; getLanguage is final, and the int constructor
 * ignores its argument.
 */
package ixvilix.locale2;

public abstract class SlovenianLanguage extends LocaleBase {
   public final String languageCode;

   public SlovenianLanguage() {
      super(0);
      this.languageCode = "sl";
   }

   public SlovenianLanguage(int marker) {
      this();
   }

   @Override
   public final String getLanguage() {
      return this.languageCode;
   }
}
