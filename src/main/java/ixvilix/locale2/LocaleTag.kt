/*
 * Parses a locale string with the shared regex into a lowercase language, a title-case script and
 * an uppercase country. It rebuilds them as a hyphenated tag.
 */
package ixvilix.locale2

import kotlin.text.MatchResult

class LocaleTag(lcid: String) : LocaleProvider {
    val language: String
    val script: String
    val country: String

    init {
        // find accepts a match anywhere in the input; when there is no match at all, an exception
        // is thrown.
        val matchResult = LocaleProvider.localeTagRegex.find(lcid) ?: throw Exception(
            "LCID must follow the RFC5646 structure ex: en-US with a minimum of 'en' Input: $lcid"
        )
        val groups = parseGroups(matchResult)
        language = groups[1]
        script = groups[2]
        country = groups[3]
    }

    /**
     * Group 0 stays raw. A regex with fewer than three capture groups makes the reads in init
     * fail.
     */
    fun parseGroups(result: MatchResult) = ArrayList<String>().apply {
        for ((index, value) in result.groupValues.withIndex()) {
            add(
                when (index) {
                    0 -> value
                    1 -> LocaleCase.lowerCaseLanguage(value)
                    2 -> LocaleCase.capitalizeScript(value)
                    3 -> LocaleCase.upperCaseCountry(value)
                    else -> ""
                }
            )
        }
    }

    override fun toString() = LocaleTagBuilder.buildLocaleTag(language, script, country)
}
