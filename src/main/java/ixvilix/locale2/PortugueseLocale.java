/*
 * Base for Portuguese locales that fixes the language code to "pt" for every subclass.
 */
package ixvilix.locale2;

public abstract class PortugueseLocale extends LocaleBase {

    public final String languageCode;

    public PortugueseLocale() {
        super(0);
        this.languageCode = "pt";
    }

    /**
     * Ignores its argument and delegates to the no-arg constructor.
     */
    public PortugueseLocale(int marker) {
        this();
    }


    @Override
    public final String getLanguage() {
        return languageCode;
    }
}
