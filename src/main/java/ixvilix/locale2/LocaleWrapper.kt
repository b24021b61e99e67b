package ixvilix.locale2

class LocaleWrapper(val locale: LocaleDefinition) {
    companion object {
        /**
         * The result is whatever the id's own toString gives.
         */
        fun idToString(id: LocaleId): String = id.toString()
    }
}
