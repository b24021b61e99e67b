package ixvilix.cache;

/**
 * Empty interface; it declares nothing for implementers to provide.
 */
public interface Cacheable {
}
