/*
 * Fixes the language to "te" for all subclasses; getLanguage is final, and the int constructor
 * ignores its argument.
 */
package ixvilix.locale2;

public abstract class TeluguLanguage extends LocaleBase {
    public final String languageCode;

    public TeluguLanguage() {
        super(0);
        languageCode = "te";
    }

    public TeluguLanguage(int marker) {
        this();
    }

    @Override
    public final String getLanguage() {
        return languageCode;
    }
}
