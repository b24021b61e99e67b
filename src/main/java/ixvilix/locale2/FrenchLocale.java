/*
 * Base for French locales that fixes the language code to "fr".
 */
package ixvilix.locale2;

public abstract class FrenchLocale extends LocaleBase {

    public final String languageCode;

    public FrenchLocale() {
        super(0);
        this.languageCode = "fr";
    }

    /**
     * Ignores its argument and delegates to the no-arg constructor.
     */
    public FrenchLocale(int marker) {
        this();
    }


    @Override
    public final String getLanguage() {
        return languageCode;
    }
}
