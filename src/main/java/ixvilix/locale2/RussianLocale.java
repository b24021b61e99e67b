/*
 * Base for Russian locales that fixes the language code to "ru".
 */
package ixvilix.locale2;

public abstract class RussianLocale extends LocaleBase {

    public final String languageCode;

    public RussianLocale() {
        super(0);
        this.languageCode = "ru";
    }

    /**
     * Ignores its argument and delegates to the no-arg constructor.
     */
    public RussianLocale(int marker) {
        this();
    }


    @Override
    public final String getLanguage() {
        return languageCode;
    }
}
