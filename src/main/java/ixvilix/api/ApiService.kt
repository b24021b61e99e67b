/*
 * Defines what request builders need from an API client, and adds two extension properties that
 * read the header values through it. The aliases give the same interface several names.
 */
package ixvilix.api

import io.ktor.client.HttpClient

/**
 * An API client as the request builders see it: its HTTP client, the backend's base URL (no
 * trailing slash), the Accept-Version value and the Authorization header value.
 */
interface ApiService {
    val httpClient: HttpClient
    val baseUrl: String
    val apiVersion: String

    /**
     * The authorization extension calls this on every read, so no value is cached at this level.
     */
    fun authorizationHeader(): String
}

/** The Authorization header value of the client. */
val ApiService.authorization: String get() = authorizationHeader()

/** The Accept-Version header value of the client. */
val ApiService.acceptVersion: String get() = apiVersion

typealias AuthProvider = ApiService
typealias ApiConfig = ApiService
typealias AuthService = ApiService
typealias UploadApiService = ApiService
typealias IxvilixApi = ApiService
