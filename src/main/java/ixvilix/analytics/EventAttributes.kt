/*
 * Pairs an analytics key with a value turned into text by toString when the attribute is created,
 * and exposes both through KeyedValue.
 */
package ixvilix.analytics

import ixvilix.timing.KeyedValue

/**
 * One analytics attribute: a key and its value as text.
 */
class EventAttributes private constructor(private val key: String, private val value: String) : KeyedValue {
    override fun getKey(): String = key

    override fun getValue(): String = value

    companion object {
        @JvmStatic
        fun create(key: String, value: Any): EventAttributes = EventAttributes(key, value.toString())

        /**
         * of only forwards to create, so both turn the value into text the same way; for example,
         * 3 is stored as "3".
         */
        @JvmStatic
        fun of(key: String, value: Any): EventAttributes = create(key, value)
    }
}
