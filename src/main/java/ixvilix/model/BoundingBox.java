/*
 * Immutable integer rectangle given by left, top, width and height, with serialization through
 * BoundingBoxSerializer. One constructor is used by deserialization and requires all four fields;
 * the other takes the values directly.
 */
package ixvilix.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class BoundingBox {
    public static final BoundingBoxCompanion Companion = new BoundingBoxCompanion();
    /** Left edge of the bounding box. */
    public final int left;
    /** Top edge of the bounding box. */
    public final int top;
    /** Width of the bounding box. */
    public final int width;
    /** Height of the bounding box. */
    public final int height;

    /** Deserialization constructor; {@code seen} flags the fields that were present. */
    public BoundingBox(int seen, int left, int top, int width, int height) {
        // seen & 0xf must equal 15, one bit per field; seen 11 (binary 1011) lacks bit 2, so it
        // throws.
        if (15 != (seen & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, BoundingBoxSerializer.INSTANCE.getDescriptor());
        }
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    /**
     * Takes the four values as given, with no range or sign checks.
     */
    public BoundingBox(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "BoundingBox(left=" + this.left + ", top=" + this.top + ", width=" + this.width + ", height=" + this.height + ")";
    }

    @Override
    public int hashCode() {
        // Combines the four ints with multiplier 31, so the box (1,2,3,4) hashes to
        // ((1*31+2)*31+3)*31+4 = 31810.
        return ((((Integer.hashCode(this.left) * 31 + Integer.hashCode(this.top)) * 31 + Integer.hashCode(this.width)) * 31) + Integer.hashCode(this.height));
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof BoundingBox) {
                BoundingBox that = (BoundingBox)other;
                return this.left == that.left && this.top == that.top && this.width == that.width && this.height == that.height;
            }

            return false;
        }

        return true;
    }
}
