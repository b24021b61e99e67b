/*
 * Hindi locale with no country or script override of its own, exposed through INSTANCE.
 */
package ixvilix.locale2;

public final class HindiGeneric extends HindiLocale {


    public static final HindiGeneric INSTANCE =  new HindiGeneric();


    public HindiGeneric() {
        super(0);
    }
}
