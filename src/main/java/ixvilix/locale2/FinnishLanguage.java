/*
 * Fixes the language to "fi" for all subclasses; getLanguage is final, and the int constructor
 * ignores its argument.
 */
package ixvilix.locale2;

public abstract class FinnishLanguage extends LocaleBase {
    public final String languageCode;

    public FinnishLanguage() {
        super(0);
        languageCode = "fi";
    }

    public FinnishLanguage(int marker) {
        this();
    }

    @Override
    public final String getLanguage() {
        return languageCode;
    }
}
