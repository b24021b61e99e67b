// Replacement for the verification backend (REST + Connect feedback service) for local runs and tests;
// not the real service. This file reads multipart/form-data bodies (the image uploads).
package stubs.backend

/** One part of a multipart/form-data body: its form name, its Content-Type if any, its raw bytes. */
internal class FormPart(val name: String?, val contentType: String?, val bytes: ByteArray)

internal object Multipart {
    /** The boundary parameter of a multipart Content-Type, or null when the type is not multipart/form-data. */
    fun boundary(contentType: String?): String? {
        if (contentType == null) return null
        val params = contentType.split(';').map { it.trim() }
        if (!params.first().equals("multipart/form-data", ignoreCase = true)) return null
        return params.drop(1)
            .firstOrNull { it.startsWith("boundary=", ignoreCase = true) }
            ?.substringAfter('=')?.trim()?.removeSurrounding("\"")
            ?.takeIf { it.isNotEmpty() }
    }

    /** The parts of the body, or null when the body is not well formed for the boundary. */
    fun parse(body: ByteArray, boundary: String): List<FormPart>? {
        val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        val separator = "\r\n".toByteArray(Charsets.ISO_8859_1) + delimiter
        var at = indexOf(body, delimiter, 0)
        if (at < 0) return null
        at += delimiter.size
        val parts = mutableListOf<FormPart>()
        while (true) {
            // After a delimiter: "--" ends the body, CRLF starts a part.
            if (startsWith(body, at, "--")) return parts
            // A delimiter followed by spaces or tabs before its CRLF makes the whole body
            // unreadable (null) here, whereas RFC 2046 allows such transport padding after a
            // boundary.
            if (!startsWith(body, at, "\r\n")) return null
            at += 2
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(Charsets.ISO_8859_1), at)
            if (headerEnd < 0) return null
            val headers = String(body, at, headerEnd - at, Charsets.ISO_8859_1).split("\r\n")
                .filter { it.contains(':') }
                .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            val contentStart = headerEnd + 4
            val contentEnd = indexOf(body, separator, contentStart)
            if (contentEnd < 0) return null
            parts += FormPart(
                name = headers["content-disposition"]?.let { dispositionName(it) },
                contentType = headers["content-type"],
                bytes = body.copyOfRange(contentStart, contentEnd),
            )
            at = contentEnd + separator.size
        }
    }

    private fun dispositionName(disposition: String): String? =
        disposition.split(';').map { it.trim() }
            .firstOrNull { it.startsWith("name=", ignoreCase = true) }
            ?.substringAfter('=')?.removeSurrounding("\"")

    private fun startsWith(body: ByteArray, at: Int, text: String): Boolean =
        at + text.length <= body.size && text.indices.all { body[at + it] == text[it].code.toByte() }

    private fun indexOf(body: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..body.size - pattern.size) {
            for (j in pattern.indices) if (body[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }
}
