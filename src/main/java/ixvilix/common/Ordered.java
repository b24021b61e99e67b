package ixvilix.common;

/**
 * Base for comparable items.
 */
public abstract class Ordered implements Comparable {
    /**
     * Shared sentinel; since Absent defines no equals, comparisons are by reference.
     */
    public static final Absent none=new Absent();
}
