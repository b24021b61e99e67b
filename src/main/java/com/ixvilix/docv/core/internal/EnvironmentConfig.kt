package com.ixvilix.docv.core.internal

import ixvilix.bootstrap.Environment
import ixvilix.bootstrap.EnvironmentMarker
import ixvilix.bootstrap.ReleaseEnvironment

class EnvironmentConfig: EnvironmentMarker {
    /**
     * Defaults to the release environment, and nothing in this class reassigns it.
     */
    private var environment: Environment = ReleaseEnvironment.instance

    override fun getEnvironment() = environment
}
