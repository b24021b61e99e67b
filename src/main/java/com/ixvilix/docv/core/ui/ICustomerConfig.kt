package com.ixvilix.docv.core.ui

import ixvilix.config.CustomerConfigResponse

/**
 * Exposes the data stored from [CustomerConfigResponse] and a function to update it.
 */
public interface ICustomerConfig {

    /**
     * Get a list of supported jurisdictions.
     */
    public val listOfJurisdictions: List<String>

    /**
     * Get a list of countries that are allowed.
     */
    public val listOfCountries: List<String>

    /**
     * Generate a list of accepted document types that are primary types
     */
    public fun acceptedPrimaryDocumentTypes(): List<DocumentType>

    /**
     * Generate a list of accepted document types that are secondary types
     */
    public fun acceptedSecondaryDocumentTypes(): List<DocumentType>

    /**
     * Update entire CustomerConfig class.
     */
    public fun updateCustomerConfig(response: CustomerConfigResponse)

    /**
     * Reset all fields to their default values.
     */
    public fun reset()
}
