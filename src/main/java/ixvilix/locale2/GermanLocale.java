/*
 * Base for German locales that fixes the language code to "de".
 */
package ixvilix.locale2;

public abstract class GermanLocale extends LocaleBase {

    public final String languageCode;

    public GermanLocale() {
        super(0);
        this.languageCode = "de";
    }

    /**
     * Ignores its argument and delegates to the no-arg constructor.
     */
    public GermanLocale(int marker) {
        this();
    }


    @Override
    public final String getLanguage() {
        return languageCode;
    }
}
