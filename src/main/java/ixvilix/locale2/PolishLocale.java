/*
 * Base for Polish locales that fixes the language code to "pl".
 */
package ixvilix.locale2;

public abstract class PolishLocale extends LocaleBase {

    public final String languageCode;

    public PolishLocale() {
        super(0);
        this.languageCode = "pl";
    }

    /**
     * Ignores its argument and delegates to the no-arg constructor.
     */
    public PolishLocale(int marker) {
        this();
    }


    @Override
    public final String getLanguage() {
        return languageCode;
    }
}
