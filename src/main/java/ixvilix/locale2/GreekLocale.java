/*
 * Base for Greek locales that fixes the language code to "el".
 */
package ixvilix.locale2;

public abstract class GreekLocale extends LocaleBase {

    public final String languageCode;

    public GreekLocale() {
        super(0);
        this.languageCode = "el";
    }

    /**
     * Ignores its argument and delegates to the no-arg constructor.
     */
    public GreekLocale(int marker) {
        this();
    }


    @Override
    public final String getLanguage() {
        return languageCode;
    }
}
