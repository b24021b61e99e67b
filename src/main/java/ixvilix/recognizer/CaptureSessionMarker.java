/*
 * Empty interface with no members, so implementing it costs nothing.
 */
package ixvilix.recognizer;

public interface CaptureSessionMarker {
}
