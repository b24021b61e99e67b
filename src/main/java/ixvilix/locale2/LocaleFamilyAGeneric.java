package ixvilix.locale2;

// language generic variant
public final class LocaleFamilyAGeneric extends LocaleFamilyA {


    /**
     * Shared instance; nothing is overridden beyond what LocaleFamilyA provides.
     */
    public static final LocaleFamilyAGeneric INSTANCE =  new LocaleFamilyAGeneric();


    public LocaleFamilyAGeneric() {
        super(0);
    }
}
