/*
 * Fixes the language to "bg" for all subclasses; getLanguage is final, and the int constructor
 * ignores its argument.
 */
package ixvilix.locale2;

public abstract class BulgarianLanguage extends LocaleBase {
   public final String languageCode;

   public BulgarianLanguage() {
      super(0);
      languageCode = "bg";
   }

   public BulgarianLanguage(int marker) {
      this();
   }

   @Override
   public final String getLanguage() {
      return languageCode;
   }
}
