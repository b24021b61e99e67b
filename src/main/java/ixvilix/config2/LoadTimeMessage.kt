/*
 * Builds a log line giving the load time in milliseconds and whether the client is desktop.
 */
package ixvilix.config2

class LoadTimeMessage(
    private val loadTimeMs: Long,
    private val isDesktopClient: Boolean) : () -> String {
    override fun invoke(): String =
        "Load time (ms): $loadTimeMs, is desktop client: $isDesktopClient"
}
