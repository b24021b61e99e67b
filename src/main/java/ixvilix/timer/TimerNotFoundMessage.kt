/*
 * Supplies the fixed not-found text as a function object, usable wherever a message lambda is
 * expected.
 */
package ixvilix.timer

/**
 * Logged when an elapsed time is asked for a timer id the registry does not hold.
 */
object TimerNotFoundMessage : () -> String {
    override fun invoke(): String = "Timer not found"
}
