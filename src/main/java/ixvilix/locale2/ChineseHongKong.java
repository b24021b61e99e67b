/*
 * Hong Kong Chinese locale: language "zh" comes from ChineseLocale, country "HK" from the override
 * here, with INSTANCE as a shared instance.
 */
package ixvilix.locale2;

public final class ChineseHongKong extends ChineseLocale {
    public static final String COUNTRY_CODE = "HK";


    public static final ChineseHongKong INSTANCE =  new ChineseHongKong();


    public ChineseHongKong() {
        super(0);
    }


    @Override
    public final String getCountry() {
        return COUNTRY_CODE;
    }
}
