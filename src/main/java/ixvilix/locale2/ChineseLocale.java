/*
 * Base for Chinese locales that fixes the language code to "zh".
 */
package ixvilix.locale2;

public abstract class ChineseLocale extends LocaleBase {

    public final String languageCode;

    public ChineseLocale() {
        super(0);
        this.languageCode = "zh";
    }

    /**
     * Ignores its argument and delegates to the no-arg constructor.
     */
    public ChineseLocale(int marker) {
        this();
    }


    @Override
    public final String getLanguage() {
        return languageCode;
    }
}
