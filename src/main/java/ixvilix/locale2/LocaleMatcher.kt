/*
 * Turns a LocaleTag into one locale singleton in two steps. findByLanguage switches on the
 * language code and either returns a generic locale directly or asks findByCountry to choose among
 * regional variants, and resolve wraps that with fallbacks. An unknown language yields
 * LocaleDefaults' fallback, and any exception yields US English. Every miss is logged through a
 * LogStore that Resolver supplies at the moment of logging, so no logger is held between calls.
 */
package ixvilix.locale2

import ixvilix.cache.Resolver
import ixvilix.logging.LogStore
import ixvilix.logging.error
import ixvilix.logging.info

/**
 * Maps a LocaleTag to a LocaleBase by matching its language first and then, for some languages,
 * its country.
 */
object LocaleMatcher {

    // Looked up again on every use rather than cached.
    private val log: LogStore
        get() = Resolver.resolve(LogStore::class)

    /**
     * Resolves the best matching LocaleBase for the given LocaleTag.
     * Falls back to the default locale if the language is not supported,
     * and to UnitedStatesLocale if resolving fails.
     */
    @JvmStatic
    fun resolve(lcid: LocaleTag): LocaleBase = try {
        // A null result means the language is not in the table, which is logged as an error before
        // using the default.
        findByLanguage(lcid) ?: run {
            // Example: a tag with language "xx" reaches findByLanguage's else branch, so its null
            // lands here and the whole tag is logged as an error.
            log.error(LocaleTagMessage(lcid))
            // This default comes from LocaleDefaults and need not be the US English locale used
            // after an exception.
            LocaleDefaults.fallback()
        }
    } catch (e: Exception) {
        // Any exception, including one from LocaleDefaults.fallback(), ends here with a fixed
        // UnitedStatesLocale rather than the default.
        log.error(LocaleErrorMessage(e))
        // Only Exception is caught, so an Error such as OutOfMemoryError still propagates to the
        // caller.
        UnitedStatesLocale.INSTANCE
    }

    /**
     * Language is compared by exact string equality, so any value not listed verbatim returns
     * null. Languages without a country list ignore the country entirely.
     */
    @JvmStatic
    fun findByLanguage(lcid: LocaleTag): LocaleBase? = when (lcid.language) {
        "ar" -> ArabicLocale.INSTANCE
        "bg" -> BulgarianLocale.INSTANCE
        "bn" -> BengaliLocale.INSTANCE
        "cs" -> CzechLocale.INSTANCE
        "da" -> DanishLocale.INSTANCE
        "de" -> findByCountry(lcid, GermanGermany.INSTANCE, GermanGermany.INSTANCE to GermanGermany.COUNTRY_CODE)
        "el" -> GreekGeneric.INSTANCE
        "en" -> findByCountry(
            lcid,
            UnitedStatesLocale.INSTANCE,
            UnitedStatesLocale.INSTANCE to UnitedStatesLocale.countryCode,
            UnitedKingdomLocale.INSTANCE to UnitedKingdomLocale.countryCode
        )
        "es" -> findByCountry(lcid, MexicoLocale.INSTANCE, MexicoLocale.INSTANCE to MexicoLocale.countryCode)
        "et" -> EstonianLocale.INSTANCE
        "fi" -> FinnishLocale.INSTANCE
        "fr" -> findByCountry(
            lcid,
            FranceLocale.INSTANCE,
            CanadaLocale.INSTANCE to CanadaLocale.countryCode,
            FranceLocale.INSTANCE to FranceLocale.countryCode
        )
        "gu" -> GujaratiGeneric.INSTANCE
        "hi" -> HindiGeneric.INSTANCE
        "hu" -> HungarianGeneric.INSTANCE
        "it" -> findByCountry(lcid, ItalyLocale.INSTANCE, ItalyLocale.INSTANCE to ItalyLocale.countryCode)
        "ja" -> JapaneseLocale.INSTANCE
        "kn" -> KannadaLocale.INSTANCE
        "ko" -> KoreanLocale.INSTANCE
        "lt" -> LithuanianLocale.INSTANCE
        "ml" -> MalayalamLocale.INSTANCE
        "mr" -> MarathiLocale.INSTANCE
        "nl" -> findByCountry(
            lcid,
            NetherlandsLocale.INSTANCE,
            BelgiumLocale.INSTANCE to BelgiumLocale.countryCode,
            NetherlandsLocale.INSTANCE to NetherlandsLocale.countryCode
        )
        "no" -> NorwegianGeneric.INSTANCE
        "pl" -> PolishGeneric.INSTANCE
        "pt" -> findByCountry(
            lcid,
            PortugueseBrazil.INSTANCE,
            PortugueseBrazil.INSTANCE to PortugueseBrazil.COUNTRY_CODE,
            PortuguesePortugal.INSTANCE to PortuguesePortugal.COUNTRY_CODE
        )
        "ro" -> RomanianGeneric.INSTANCE
        "ru" -> RussianGeneric.INSTANCE
        "sk" -> SlovakLocale.INSTANCE
        "sl" -> SlovenianLocale.INSTANCE
        "sv" -> SwedishLocale.INSTANCE
        "ta" -> TamilLocale.INSTANCE
        "te" -> TeluguLocale.INSTANCE
        "th" -> ThaiLocale.INSTANCE
        "tr" -> TurkishGeneric.INSTANCE
        "uk" -> UkrainianGeneric.INSTANCE
        "vi" -> VietnameseGeneric.INSTANCE
        "zh" -> findByCountry(
            lcid,
            ChinaLocale.INSTANCE,
            ChinaLocale.INSTANCE to ChinaLocale.countryCode,
            ChineseTaiwan.INSTANCE to ChineseTaiwan.COUNTRY_CODE,
            ChineseHongKong.INSTANCE to ChineseHongKong.COUNTRY_CODE
        )
        else -> null
    }

    /**
     * Returns the first candidate whose country code matches the country of [lcid],
     * otherwise logs the mismatch and returns [fallback].
     */
    private fun findByCountry(
        lcid: LocaleTag,
        fallback: LocaleBase,
        vararg candidates: Pair<LocaleBase, String?>
    ): LocaleBase {
        // Candidates are tried in the order given and the first exact country match wins. A null
        // code matches only a null country.
        for ((candidate, code) in candidates) {
            // Comparison is case-sensitive string equality. Example: for an en tag whose country
            // equals UnitedKingdomLocale.countryCode, the US pair misses first and the UK pair
            // then matches.
            if (lcid.country == code) {
                // The first match wins, so pair order matters only when two candidates share a
                // code.
                return candidate
            }
        }
        // A country miss within a known language is logged at info level, unlike an unknown
        // language.
        log.info(LocaleLookupMessage(lcid.country, fallback.localeTag()))
        // Example: fr with a country matching neither candidate logs that country and France's
        // tag, then returns FranceLocale. For de, es and it the fallback is also the only
        // candidate, so a hit and a miss give the same locale and differ only in the log line.
        return fallback
    }
}
