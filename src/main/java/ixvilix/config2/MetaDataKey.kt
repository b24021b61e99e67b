/*
 * Pairs each timer key with an optional function that turns elapsed milliseconds into a
 * KeyedValue, which converter applies.
 */
package ixvilix.config2

import ixvilix.timing.KeyedValue

/**
 * The operational timers, each with the metric its elapsed time is recorded as; keys without one
 * are reported by their own log calls.
 */
enum class MetaDataKey(private val metric: ((Long) -> KeyedValue)?) {
    SDK_LOAD(InitialLoadTimeMetric),
    /**
     * With a null metric, converter returns null whatever ms is passed.
     */
    IMAGE_META_DATA(null),
    DOCUMENT_MODEL_META_DATA(null),
    AUTH_CHALLENGE(AuthChallengeTimeMetric),
    AUTH_VERIFY(AuthVerifyTimeMetric);

    /** The elapsed [ms] as this key's metric, or null when the key has none. */
    fun converter(ms: Long): KeyedValue? = metric?.invoke(ms)
}
