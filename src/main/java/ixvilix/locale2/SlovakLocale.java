/*
 * Language-only Slovak locale; LocaleMatcher hands out INSTANCE for every sk tag, ignoring the
 * country.
 */
package ixvilix.locale2;

// language generic variant
public final class SlovakLocale extends SlovakLanguage {


    /**
     * Shared instance; nothing is overridden beyond what SlovakLanguage provides.
     */
    public static final SlovakLocale INSTANCE =  new SlovakLocale();


    public SlovakLocale() {
        super(0);
    }
}
