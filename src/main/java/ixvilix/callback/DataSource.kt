package ixvilix.callback

/** The registry's key for the polling data source. */
typealias DataSource = Marker
