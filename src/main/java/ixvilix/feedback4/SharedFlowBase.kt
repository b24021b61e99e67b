/*
 * Constructing any subclass instance creates a feedback shared flow without replay.
 */
package ixvilix.feedback4

import kotlinx.coroutines.flow.MutableSharedFlow

abstract class SharedFlowBase {

     init {
         MutableSharedFlow<IxvilixImageFeedback>()
     }
}
