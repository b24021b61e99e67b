/*
 * Base for Norwegian locales that fixes the language code to "no" for every subclass.
 */
package ixvilix.locale2;

public abstract class NorwegianLocale extends LocaleBase {

    public final String languageCode;

    public NorwegianLocale() {
        super(0);
        this.languageCode = "no";
    }

    /**
     * Ignores its argument and delegates to the no-arg constructor.
     */
    public NorwegianLocale(int marker) {
        this();
    }


    @Override
    public final String getLanguage() {
        return languageCode;
    }
}
