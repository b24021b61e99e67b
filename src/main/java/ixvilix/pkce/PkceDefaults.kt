/*
 * Defines the PKCE verifier alphabet: 26 + 26 + 10 + 4 = 66 allowed characters. The private
 * constructor makes the @JvmField instance, a static field in Java, the only object.
 */
package ixvilix.pkce

/** The PKCE settings: the characters a code verifier may hold (RFC 7636, section 4.1). */
class PkceDefaults private constructor(val charSet: PkceCharSet) {
    companion object {
        @JvmField
        val instance = PkceDefaults(PkceCharSet.UNRESERVED)
    }
}

/** A set of characters allowed in a code verifier. */
enum class PkceCharSet(val allowedChars: List<Char>) {
    /** ALPHA / DIGIT / "-" / "." / "_" / "~" */
    UNRESERVED(('A'..'Z') + ('a'..'z') + ('0'..'9') + listOf('-', '.', '_', '~'))
}
