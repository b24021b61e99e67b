/*
 * Base for Ukrainian locales that fixes the language code to "uk" for every subclass.
 */
package ixvilix.locale2;

public abstract class UkrainianLocale extends LocaleBase {

    public final String languageCode;

    public UkrainianLocale() {
        super(0);
        this.languageCode = "uk";
    }

    /**
     * Ignores its argument and delegates to the no-arg constructor.
     */
    public UkrainianLocale(int marker) {
        this();
    }


    @Override
    public final String getLanguage() {
        return languageCode;
    }
}
