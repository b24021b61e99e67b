package ixvilix.api;

/**
 * Adds nothing to BaseApiClient or ServiceMarker as shown.
 */
public final class NoOpEventService extends BaseApiClient implements ServiceMarker {
}
