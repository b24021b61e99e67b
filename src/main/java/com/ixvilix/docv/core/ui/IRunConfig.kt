package com.ixvilix.docv.core.ui

import ixvilix.config.ConfigResponse

/**
 * Contain block all details of [RunConfig] except for exclusive exposure of the mandatory update function.
 */
public interface IRunConfig {

    /**
     * Require a complete update of the entire object with the latest values.
     */
    public fun updateRunConfig(response: ConfigResponse)
}
