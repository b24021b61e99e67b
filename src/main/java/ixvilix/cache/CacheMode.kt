package ixvilix.cache

/** CACHE: a binding resolves to one shared instance; CREATE: a new instance on each resolve. */
enum class CacheMode { CACHE, CREATE }
