/*
 * Completion handler that cancels and removes its timer id, whatever the cause argument.
 */
package ixvilix.timer

class TimerCancelCallback(
    private val registry: TimerRegistry,
    private val id: Int) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        registry.cancelJob(id)
    }
}
