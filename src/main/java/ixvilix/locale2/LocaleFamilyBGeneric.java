package ixvilix.locale2;

// language generic variant
public final class LocaleFamilyBGeneric extends SlovakLanguage {


    /**
     * Shared instance; nothing is overridden beyond what SlovakLanguage provides.
     */
    public static final LocaleFamilyBGeneric INSTANCE =  new LocaleFamilyBGeneric();


    public LocaleFamilyBGeneric() {
        super(0);
    }
}
