/*
 * Hungarian locale with no country or script override of its own, exposed through INSTANCE.
 */
package ixvilix.locale2;

public final class HungarianGeneric extends HungarianLocale {


    public static final HungarianGeneric INSTANCE =  new HungarianGeneric();


    public HungarianGeneric() {
        super(0);
    }
}
