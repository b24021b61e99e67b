package ixvilix.camera

import androidx.compose.material.ModalBottomSheetValue

// Rejects every sheet state change request.
object SheetNeverHiddenLambda : (ModalBottomSheetValue) -> Boolean {
    /**
     * A stateless object, so one instance can serve every sheet.
     */
    override fun invoke(value: ModalBottomSheetValue) = false
}
