/*
 * Supplies a suspending callback that takes two Long values and has no effect when invoked.
 */
package ixvilix.api

class FeatureConfigDownloadListener(private val state: FeatureConfigClient) : suspend (Long, Long) -> Unit {
    // Upload progress is ignored.
    override suspend fun invoke(first: Long, second: Long) {
    }
}
