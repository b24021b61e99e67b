/*
 * Germany German locale: language "de" comes from GermanLocale, country "DE" from the override
 * here, with INSTANCE shared.
 */
package ixvilix.locale2;

public final class GermanGermany extends GermanLocale {
    public static final String COUNTRY_CODE = "DE";


    public static final GermanGermany INSTANCE =  new GermanGermany();


    public GermanGermany() {
        super(0);
    }


    @Override
    public final String getCountry() {
        return COUNTRY_CODE;
    }
}
