/*
 * Fixes the language to "mr" for all subclasses; getLanguage is final, and the int constructor
 * ignores its argument.
 */
package ixvilix.locale2;

public abstract class MarathiLanguage extends LocaleBase {
   public final String languageCode;

   public MarathiLanguage() {
      super(0);
      languageCode = "mr";
   }

   public MarathiLanguage(int marker) {
      this();
   }

   @Override
   public final String getLanguage() {
      return this.languageCode;
   }
}
