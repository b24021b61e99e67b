/*
 * Base for Hindi locales that fixes the language code to "hi".
 */
package ixvilix.locale2;

public abstract class HindiLocale extends LocaleBase {

    public final String languageCode;

    public HindiLocale() {
        super(0);
        this.languageCode = "hi";
    }

    /**
     * Ignores its argument and delegates to the no-arg constructor.
     */
    public HindiLocale(int marker) {
        this();
    }


    @Override
    public final String getLanguage() {
        return languageCode;
    }
}
