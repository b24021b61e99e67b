/*
 * Base for Vietnamese locales that fixes the language code to "vi" for every subclass.
 */
package ixvilix.locale2;

public abstract class VietnameseLocale extends LocaleBase {

    public final String languageCode;

    public VietnameseLocale() {
        super(0);
        this.languageCode = "vi";
    }

    /**
     * Ignores its argument and delegates to the no-arg constructor.
     */
    public VietnameseLocale(int marker) {
        this();
    }


    @Override
    public final String getLanguage() {
        return languageCode;
    }
}
