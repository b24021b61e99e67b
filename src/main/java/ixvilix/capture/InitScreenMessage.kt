/*
 * Lazily builds an init log line naming the screen's type, for example "Init Screen
 * DOCUMENT_FRONT".
 */
package ixvilix.capture

internal class InitScreenMessage(private val screen: FlowViewModel) : () -> String {

    override fun invoke() = "Init Screen ${screen.type.name}"

}
