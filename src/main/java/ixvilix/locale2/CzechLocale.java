/*
 * Language-only Czech locale; LocaleMatcher returns its INSTANCE for any cs tag, whatever the
 * country.
 */
package ixvilix.locale2;

// language generic variant
public final class CzechLocale extends CzechLanguage {


    /**
     * Shared instance; nothing is overridden beyond what CzechLanguage provides.
     */
    public static final CzechLocale INSTANCE =  new CzechLocale();


    public CzechLocale() {
        super(0);
    }
}
