/*
 * Portugal Portuguese locale: language "pt" comes from PortugueseLocale, country "PT" from the
 * override here, with INSTANCE shared.
 */
package ixvilix.locale2;

public final class PortuguesePortugal extends PortugueseLocale {
    public static final String COUNTRY_CODE = "PT";


    public static final PortuguesePortugal INSTANCE =  new PortuguesePortugal();


    public PortuguesePortugal() {
        super(0);
    }


    @Override
    public final String getCountry() {
        return COUNTRY_CODE;
    }
}
