/*
 * Builds a random version 4 UUID. Bits 12–15 of the high long are set to 4 and the top two bits of
 * the low long to binary 10. Both longs are then written as 32 lowercase hex digits, grouped
 * 8-4-4-4-12.
 */
package ixvilix.common

import kotlin.random.Random

/**
 * Builds a random version 4 UUID string in the usual 8-4-4-4-12 hex form.
 */
fun generateUuid(): String = Random
    .run { nextLong() to nextLong() }
    .let { (mostSigBits, leastSigBits) ->
        mostSigBits
            .and(0xf000L.inv())
            .or(0x4000L) to leastSigBits
            .and(0x3fffffffffffffffL)
            .or(Long.MIN_VALUE)
    }.let { (mostSigBits, leastSigBits) ->
        StringBuilder(38).apply {
            mostSigBits.ushr(32).appendHex(byteCount = 4, out = this)
            append('-')
            mostSigBits.ushr(16).and(0xffffL).appendHex(byteCount = 2, out = this)
            append('-')
            mostSigBits.and(0xffffL).appendHex(byteCount = 2, out = this)
            append('-')
            // shr copies the sign bit, which is always set here, so the mask strips those one-bits
            // and keeps only the top 16 bits.
            leastSigBits.shr(48).and(0xffffL).appendHex(byteCount = 2, out = this)
            append('-')
            leastSigBits.and(0xffffffffffffL).appendHex(byteCount = 6, out = this)
        }.toString()
    }
