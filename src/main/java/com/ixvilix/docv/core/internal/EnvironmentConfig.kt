package com.ixvilix.docv.core.internal

import ixvilix.bootstrap.Environment
import ixvilix.bootstrap.EnvironmentMarker
import ixvilix.bootstrap.ReleaseEnvironment

class EnvironmentConfig: EnvironmentMarker {
    /**
     * Defaults to the release environment until the host's configuration sets another one.
     */
    @get:JvmName("currentEnvironment")
    var environment: Environment = ReleaseEnvironment.instance

    override fun getEnvironment() = environment

    /**
     * Where and in which version the backend is called, for the current [environment].
     */
    val api: Api
        get() = Api(baseUrl = environment.host, version = environment.version)

    /**
     * @property baseUrl origin of the backend, without a trailing slash
     * @property version value of the Accept-Version header
     */
    data class Api(val baseUrl: String, val version: String)
}
