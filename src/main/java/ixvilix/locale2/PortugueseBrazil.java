/*
 * Brazil Portuguese locale: language "pt" comes from PortugueseLocale, country "BR" from the
 * override here, with INSTANCE shared.
 */
package ixvilix.locale2;

public final class PortugueseBrazil extends PortugueseLocale {
    public static final String COUNTRY_CODE = "BR";


    public static final PortugueseBrazil INSTANCE =  new PortugueseBrazil();


    public PortugueseBrazil() {
        super(0);
    }


    @Override
    public final String getCountry() {
        return COUNTRY_CODE;
    }
}
