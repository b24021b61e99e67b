/*
 * Holds a document's country and jurisdiction as one value, whose equality, hash and text all use
 * both fields. Only country can be read outside, and no outside code can change either field.
 */
package com.ixvilix.docv.core.ui

public class DocumentRegion(country: String, jurisdiction: String) {

    public var country: String = country
        private set
    private var jurisdiction: String = jurisdiction

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentRegion) return false

        if (this.country != other.country) return false
        if (this.jurisdiction != other.jurisdiction) return false

        return true
    }

    public override fun hashCode(): Int {
        // Folds both fields with the multiplier 31, so regions that are equal under equals always
        // get the same hash.
        var result = country.hashCode()
        result = 31 * result + jurisdiction.hashCode()
        return result
    }

    public override fun toString(): String {
        return "DocumentRegion(country=$country, jurisdiction=$jurisdiction)"
    }
}
