package ixvilix.locale2

import ixvilix.cache.Resolver
import ixvilix.logging.LogStore
import ixvilix.logging.error
import ixvilix.logging.info

/**
 * Maps a LocaleTag to a LocaleBase by matching its language first and then, for some languages,
 * its country.
 */
object LocaleResolver2 {

    // Looked up again on every use rather than cached.
    private val log: LogStore
        get() = Resolver.resolve(LogStore::class) as LogStore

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
            log.error(LocaleTagMessage(lcid))
            LocaleDefaults.fallback()
        }
    } catch (e: Exception) {
        // Any exception, including one from LocaleDefaults.fallback(), ends here with a fixed
        // UnitedStatesLocale rather than the default.
        log.error(LocaleErrorMessage(e))
        UnitedStatesLocale
    }

    /**
     * Language is compared by exact string equality, so any value not listed verbatim returns
     * null. Languages without a country list ignore the country entirely.
     */
    @JvmStatic
    fun findByLanguage(lcid: LocaleTag): LocaleBase? = when (lcid.language) {
        "ar" -> ArabicLocale
        "bg" -> BulgarianLocale
        "bn" -> BengaliLocale
        "cs" -> LocaleFamilyAGeneric
        "da" -> DanishLocale
        "de" -> findByCountry(lcid, GermanGermany, GermanGermany to GermanGermany.COUNTRY_CODE)
        "el" -> GreekGeneric
        "en" -> findByCountry(
            lcid,
            UnitedStatesLocale,
            UnitedStatesLocale to UnitedStatesLocale.countryCode,
            UnitedKingdomLocale to UnitedKingdomLocale.countryCode
        )
        "es" -> findByCountry(lcid, MexicoLocale, MexicoLocale to MexicoLocale.countryCode)
        "et" -> EstonianLocale
        "fi" -> FinnishLocale
        "fr" -> findByCountry(
            lcid,
            FranceLocale,
            CanadaLocale to CanadaLocale.countryCode,
            FranceLocale to FranceLocale.countryCode
        )
        "gu" -> GujaratiGeneric
        "hi" -> HindiGeneric
        "hu" -> HungarianGeneric
        "it" -> findByCountry(lcid, ItalyLocale, ItalyLocale to ItalyLocale.countryCode)
        "ja" -> JapaneseLocale
        "kn" -> KannadaLocale
        "ko" -> KoreanLocale
        "lt" -> LithuanianLocale
        "ml" -> MalayalamLocale
        "mr" -> MarathiLocale
        "nl" -> findByCountry(
            lcid,
            NetherlandsLocale,
            BelgiumLocale to BelgiumLocale.countryCode,
            NetherlandsLocale to NetherlandsLocale.countryCode
        )
        "no" -> AlternateLocale
        "pl" -> PolishGeneric
        "pt" -> findByCountry(
            lcid,
            PortugueseBrazil,
            PortugueseBrazil to PortugueseBrazil.COUNTRY_CODE,
            PortuguesePortugal to PortuguesePortugal.COUNTRY_CODE
        )
        "ro" -> RomanianGeneric
        "ru" -> RussianGeneric
        "sk" -> LocaleFamilyBGeneric
        "sl" -> SlovenianLocale
        "sv" -> SwedishLocale
        "ta" -> TamilLocale
        "te" -> TeluguLocale
        "th" -> ThaiLocale
        "tr" -> NeutralLocale
        "uk" -> UkrainianGeneric
        "vi" -> VietnameseGeneric
        "zh" -> findByCountry(
            lcid,
            ChinaLocale,
            ChinaLocale to ChinaLocale.countryCode,
            ChineseTaiwan to ChineseTaiwan.COUNTRY_CODE,
            ChineseHongKong to ChineseHongKong.COUNTRY_CODE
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
            if (lcid.country == code) {
                return candidate
            }
        }
        // A country miss within a known language is logged at info level, unlike an unknown
        // language.
        log.info(LocaleLookupMessage(lcid.country, fallback.localeTag()))
        return fallback
    }
}
