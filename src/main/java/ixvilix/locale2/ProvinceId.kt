/*
 * Lists 64 jurisdiction keys, 51 for the US followed by 13 for Canada, and each name doubles as a
 * string resource name.
 */
package ixvilix.locale2

/**
 * The jurisdictions of [CountryId.US] (the states and DC, prefixed US_) and of [CountryId.CA]
 * (the provinces and territories, prefixed CA_). Each name is also the name of its string resource.
 */
enum class ProvinceId : LocaleId {
    /**
     * US entries follow the state names alphabetically, so US_DC sits between US_DE and US_FL,
     * while the Canadian ones follow code order.
     */
    US_AL, US_AK, US_AZ, US_AR, US_CA, US_CO, US_CT, US_DE, US_DC, US_FL,
    US_GA, US_HI, US_ID, US_IL, US_IN, US_IA, US_KS, US_KY, US_LA, US_ME,
    US_MD, US_MA, US_MI, US_MN, US_MS, US_MO, US_MT, US_NE, US_NV, US_NH,
    US_NJ, US_NM, US_NY, US_NC, US_ND, US_OH, US_OK, US_OR, US_PA, US_RI,
    US_SC, US_SD, US_TN, US_TX, US_UT, US_VT, US_VA, US_WA, US_WV, US_WI,
    US_WY, CA_AB, CA_BC, CA_MB, CA_NB, CA_NL, CA_NS, CA_NT, CA_NU, CA_ON,
    CA_PE, CA_QC, CA_SK, CA_YT;
}
