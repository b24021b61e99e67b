/*
 * Taiwan Chinese locale: language "zh" comes from ChineseLocale, and its overrides add script
 * "Hant" and country "TW". INSTANCE is created eagerly, but the public constructor still allows
 * more instances.
 */
package ixvilix.locale2;

public final class ChineseTaiwan extends ChineseLocale {
    public static final String SCRIPT_CODE = "Hant";
    public static final String COUNTRY_CODE = "TW";


    public static final ChineseTaiwan INSTANCE =  new ChineseTaiwan();


    public ChineseTaiwan() {
        super(0);
    }


    @Override
    public final String getScript() {
        return SCRIPT_CODE;
    }


    @Override
    public final String getCountry() {
        return COUNTRY_CODE;
    }
}
