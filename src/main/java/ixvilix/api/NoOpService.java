package ixvilix.api;

/**
 * Adds nothing to BaseApiClient; ConfigMarker7 declares no methods.
 */
public final class NoOpService extends BaseApiClient implements ConfigMarker7 {
}
