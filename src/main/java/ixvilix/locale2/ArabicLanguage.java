/*
 * Fixes the language to "ar" for every subclass; the int constructor ignores its argument and
 * delegates to the default constructor.
 */
package ixvilix.locale2;

public abstract class ArabicLanguage extends LocaleBase {
    public final String languageCode = "ar";

    public ArabicLanguage() {
        super(0);
    }

    public ArabicLanguage(int marker) {
        this();
    }

    @Override
    public final String getLanguage() {
        return languageCode;
    }
}
