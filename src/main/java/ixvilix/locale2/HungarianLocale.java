/*
 * Base for Hungarian locales that fixes the language code to "hu" for every subclass.
 */
package ixvilix.locale2;

public abstract class HungarianLocale extends LocaleBase {

    public final String languageCode;

    public HungarianLocale() {
        super(0);
        this.languageCode = "hu";
    }

    /**
     * Ignores its argument and delegates to the no-arg constructor.
     */
    public HungarianLocale(int marker) {
        this();
    }


    @Override
    public final String getLanguage() {
        return languageCode;
    }
}
