/*
 * Declares no members; it extends BaseApiClient and implements ServiceMarker.
 */
package ixvilix.api;

public final class EventServiceClient extends BaseApiClient implements ServiceMarker {
}
