/*
 * Builds the camera resolution analytics attribute, with text such as "width: 1920p x height:
 * 1080p".
 */
package ixvilix.analytics

internal object CameraEvents {

    fun cameraResolutionEvent(width: Int, height: Int) =
        EventAttributes.create(
                "document_device_camera_resolution",
                "width: ${width}p x height: ${height}p"
            )

}
