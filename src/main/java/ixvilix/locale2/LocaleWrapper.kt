package ixvilix.locale2

class LocaleWrapper(val locale: LocaleDefinition) {
    /**
     * The wrapped locale, read by callers for its language code and tag.
     */
    val language: LocaleDefinition
        get() = locale

    /**
     * The name of the string resource that holds the id's text; the text itself comes from the
     * resources of the context set up for [language].
     */
    operator fun get(id: LocaleId): String = idToString(id)

    fun getJurisdiction(id: ProvinceId): String = idToString(id)

    companion object {
        /**
         * The result is whatever the id's own toString gives.
         */
        fun idToString(id: LocaleId): String = id.toString()
    }
}
