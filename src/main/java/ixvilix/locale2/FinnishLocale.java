package ixvilix.locale2;

public final class FinnishLocale extends FinnishLanguage {
    /**
     * Creates one shared Finnish instance at class load, with no country override of its own.
     */
    public final static FinnishLocale INSTANCE = new FinnishLocale();

    public FinnishLocale() {
        super(0);
    }
}
