package ixvilix.bootstrap

/** The backend regions; the region's code, lower-cased, prefixes the backend host. */
enum class CountryCode { US, EU }
