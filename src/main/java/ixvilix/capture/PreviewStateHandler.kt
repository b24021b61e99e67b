/*
 * A callback that copies each camera preview stream state into the owning CaptureViewModel's
 * previewState.
 */
package ixvilix.capture

import androidx.camera.view.PreviewView

class PreviewStateHandler(
    val owner: CaptureViewModel,
) : (PreviewView.StreamState) -> Unit {


    override fun invoke(value: PreviewView.StreamState) {
        owner.previewState.value = value
    }
}
