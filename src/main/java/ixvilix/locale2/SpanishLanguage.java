/*
 * Fixes the language to "es" for all subclasses; getLanguage is final, and the int constructor
 * ignores its argument.
 */
package ixvilix.locale2;

public abstract class SpanishLanguage extends LocaleBase {
   public final String languageCode;

   public SpanishLanguage() {
      super(0);
      languageCode = "es";
   }

   public SpanishLanguage(int marker) {
      this();
   }

   @Override
   public final String getLanguage() {
      return languageCode;
   }
}
