package ixvilix.cache

/** A registry's own binding: the class and whether Resolver keeps its instance. */
typealias ServiceID = Binding
