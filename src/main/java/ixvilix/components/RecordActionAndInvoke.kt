/*
 * Wraps a callback so the user action for the given step and resource name is recorded first, then
 * the callback runs.
 */
package ixvilix.components

import com.ixvilix.docv.core.DocvCore
import ixvilix.api.StepType

internal class RecordActionAndInvoke(
  private val step: StepType,
  private val resourceName: String,
  private val onComplete: Function0<Unit>,
) : Function0<Unit> {

  override fun invoke() {
    DocvCore.instance.recordUserAction(step, resourceName)
    onComplete()
  }
}
