package ixvilix.locale2;

// language generic variant
public final class LocaleFamilyAGeneric extends CzechLanguage {


    /**
     * Shared instance; nothing is overridden beyond what CzechLanguage provides.
     */
    public static final LocaleFamilyAGeneric INSTANCE =  new LocaleFamilyAGeneric();


    public LocaleFamilyAGeneric() {
        super(0);
    }
}
