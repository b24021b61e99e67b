/*
 * A single constant, so no other identifier kind can be chosen.
 */
package ixvilix.feedback2

/** Which identifier a feedback path names; ANY matches the image by its id alone. */
enum class IdentifierType {
    ANY
}
