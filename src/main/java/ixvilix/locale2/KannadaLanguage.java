/*
 * Fixes the language to "kn" for all subclasses; getLanguage is final, and the int constructor
 * ignores its argument.
 */
package ixvilix.locale2;

public abstract class KannadaLanguage extends LocaleBase {
   public final String languageCode;

   public KannadaLanguage() {
      super(0);
      languageCode = "kn";
   }

   public KannadaLanguage(int marker) {
      this();
   }

   @Override
   public final String getLanguage() {
      return languageCode;
   }
}
