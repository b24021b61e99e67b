/*
 * Fixes the language to "lt" for all subclasses; getLanguage is final, and the int constructor
 * ignores its argument.
 */
package ixvilix.locale2;

public abstract class LithuanianLanguage extends LocaleBase {
    public final String languageCode = "lt";

    public LithuanianLanguage() {
        super(0);
    }

    public LithuanianLanguage(int marker) {
        this();
    }

    @Override
    public final String getLanguage() {
        return languageCode;
    }
}
