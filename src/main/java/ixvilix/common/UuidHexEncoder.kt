package ixvilix.common

/**
 * Appends the lowest [byteCount] bytes of this value to [out] as lowercase hex digits, most significant byte first.
 */
fun Long.appendHex(byteCount: Int, out: StringBuilder) {
    for (i in 0 until byteCount) {
        // Moves byte i down to the low bits; for byteCount 2 and i 0 the shift is 8. Higher bits
        // stay in octet, so both nibbles are masked.
        val octet = (this ushr ((byteCount - i - 1) * Byte.SIZE_BITS)).toInt()

        octet
            .shr(4)
            .and(0x0F)
            .let { hi -> if (hi <= 9) '0'.code + hi else 'a'.code + hi - 10 }
            .toChar()
            .let(out::append)

        octet
            .and(0x0F)
            .let { lo -> if (lo <= 9) '0'.code + lo else 'a'.code + lo - 10 }
            .toChar()
            .let(out::append)
    }
}
