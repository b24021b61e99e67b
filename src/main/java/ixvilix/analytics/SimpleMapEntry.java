/*
 * Immutable pair of two strings that satisfies KeyedValue by returning its fields. Neither
 * argument is checked, so a key or value may be null.
 */
package ixvilix.analytics;

import ixvilix.timing.KeyedValue;

public final class SimpleMapEntry implements KeyedValue {
    public final String key;
    public final String value;

    public SimpleMapEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }


    @Override
    public final String getKey() {
        return key;
    }


    @Override
    public final String getValue() {
        return value;
    }
}
