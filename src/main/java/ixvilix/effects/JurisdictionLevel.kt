package ixvilix.effects

/**
 * The kind of region a country is divided into for document issuing: US states, provinces
 * elsewhere, or none when the document is not issued per region.
 */
enum class JurisdictionLevel { STATE, PROVINCE, NONE }

/** The jurisdiction level under the name the jurisdiction selection uses. */
typealias JurisdictionKind = JurisdictionLevel
