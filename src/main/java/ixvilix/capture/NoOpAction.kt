/*
 * A shared no-argument callback whose invocation does nothing.
 */
package ixvilix.capture

object NoOpAction : () -> Unit {


    override fun invoke() {

    }


}
