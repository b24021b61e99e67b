/*
 * Base for Gujarati locales that fixes the language code to "gu" for every subclass.
 */
package ixvilix.locale2;

public abstract class GujaratiLocale extends LocaleBase {

    public final String languageCode;

    public GujaratiLocale() {
        super(0);
        this.languageCode = "gu";
    }

    /**
     * Ignores its argument and delegates to the no-arg constructor.
     */
    public GujaratiLocale(int marker) {
        this();
    }


    @Override
    public final String getLanguage() {
        return languageCode;
    }
}
