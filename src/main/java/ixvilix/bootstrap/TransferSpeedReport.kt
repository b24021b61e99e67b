/*
 * Formats a one-line transfer summary in which throughput is size divided by duration, so 10 MB
 * over 4 seconds gives 2.5.
 */
package ixvilix.bootstrap

class TransferSpeedReport(
    val sizeMegabytes: Double,
    val durationSeconds: Double
) : () -> String {
    /**
     * A zero duration yields Infinity or NaN, because Double division does not throw.
     */
    override fun invoke(): String {
        return StringBuilder()
            .append("Transfer Speed (MBps): ")
            .append(sizeMegabytes / durationSeconds)
            .append(", size (MB): ")
            .append(sizeMegabytes)
            .append(", download duration (Seconds): ")
            .append(durationSeconds)
            .toString()
    }
}
