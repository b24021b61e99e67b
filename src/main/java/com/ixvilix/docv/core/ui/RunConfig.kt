package com.ixvilix.docv.core.ui

import ixvilix.config.Configuration
import ixvilix.config.ConfigResponse

/**
 * Handle the updated Run Config by request of the IRunConfig interface.
 */
internal class RunConfig : IRunConfig {

    public override fun updateRunConfig(response: ConfigResponse) = with(response) {
        // The label is needed because inside with, a bare configurations means the response's
        // list. The list is replaced, not merged.
        this@RunConfig.configurations = configurations
    }

    /**
     * Latest run configurations received from the API.
     */
    private var configurations: List<Configuration> = emptyList()
}
