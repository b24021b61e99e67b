package com.ixvilix.docv.core.internal.structure

import ixvilix.locale2.CountryId
import ixvilix.locale2.ProvinceId

/**
 * @return List of provinces that will get shown to the user to select their corresponding province
 */
internal fun filterProvinceList(countryCode: CountryId): List<String> =
    when (countryCode) {
        // Only US and CA have a prefix; other countries get an empty list. Returned names keep the
        // prefix.
        CountryId.US -> "US_"
        CountryId.CA -> "CA_"
        else -> ""
    }.takeIf { it.isNotEmpty() }?.let { startsWith ->
        ProvinceId.entries
            .filter { it.name.startsWith(startsWith) }
            .map { it.name }
    } ?: emptyList()
