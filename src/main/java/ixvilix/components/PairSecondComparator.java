/*
 * Orders kotlin Pairs by their second element, cast to String. compareValues puts null before any
 * non-null value, and a non-String second element throws ClassCastException.
 */
package ixvilix.components;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class PairSecondComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues((String) ((Pair) o1).getSecond(), (String) ((Pair) o2).getSecond());
    }
}
