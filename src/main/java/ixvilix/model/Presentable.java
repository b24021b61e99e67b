/*
 * Empty interface; implementing it adds no methods to provide.
 */
package ixvilix.model;

public interface Presentable {}
