package ixvilix.components

import com.ixvilix.docv.core.DocvCore
import ixvilix.api.StepType

internal class RecordActionAndInvoke(
  private val userAction: StepType,
  private val localizedKey: String,
  private val onComplete: Function0<Unit>,
) : Function0<Unit> {

  /**
   * Recording runs first; if it throws, onComplete never runs.
   */
  override fun invoke() {
    DocvCore.instance.recordUserAction(userAction, localizedKey)
    onComplete()
  }
}
