/*
 * Fixes the language to "ta" for all subclasses; getLanguage is final, and the int constructor
 * ignores its argument.
 */
package ixvilix.locale2;

public abstract class TamilLanguage extends LocaleBase {
   public final String languageCode = "ta";

   public TamilLanguage() {
      super(0);
   }

   public TamilLanguage(int marker) {
      this();
   }

   @Override
   public final String getLanguage() {
      return languageCode;
   }
}
