package ixvilix.locale2;

public final class BengaliLocale extends BengaliLanguage {
    /**
     * Creates one shared Bengali instance at class load, with no country override of its own.
     */
    public final static BengaliLocale INSTANCE = new BengaliLocale();

    public BengaliLocale() {
        super(0);
    }
}
