/*
 * Gujarati locale with no country or script override of its own, exposed through INSTANCE.
 */
package ixvilix.locale2;

public final class GujaratiGeneric extends GujaratiLocale {


    public static final GujaratiGeneric INSTANCE =  new GujaratiGeneric();


    public GujaratiGeneric() {
        super(0);
    }
}
