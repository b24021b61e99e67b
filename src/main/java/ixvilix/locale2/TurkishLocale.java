/*
 * Base for Turkish locales that fixes the language code to "tr".
 */
package ixvilix.locale2;

public abstract class TurkishLocale extends LocaleBase {

    public final String languageCode;

    public TurkishLocale() {
        super(0);
        this.languageCode = "tr";
    }

    /**
     * Ignores its argument and delegates to the no-arg constructor.
     */
    public TurkishLocale(int marker) {
        this();
    }


    @Override
    public final String getLanguage() {
        return languageCode;
    }
}
