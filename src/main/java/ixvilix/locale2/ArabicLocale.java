package ixvilix.locale2;

public final class ArabicLocale extends ArabicLanguage {
    /**
     * Creates one shared Arabic instance at class load, with no country override.
     */
    public final static ArabicLocale INSTANCE = new ArabicLocale();

    public ArabicLocale() {
        super(0);
    }
}
