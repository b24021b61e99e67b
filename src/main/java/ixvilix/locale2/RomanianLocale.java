/*
 * Base for Romanian locales that fixes the language code to "ro" for every subclass.
 */
package ixvilix.locale2;

public abstract class RomanianLocale extends LocaleBase {

    public final String languageCode;

    public RomanianLocale() {
        super(0);
        this.languageCode = "ro";
    }

    /**
     * Ignores its argument and delegates to the no-arg constructor.
     */
    public RomanianLocale(int marker) {
        this();
    }


    @Override
    public final String getLanguage() {
        return languageCode;
    }
}
