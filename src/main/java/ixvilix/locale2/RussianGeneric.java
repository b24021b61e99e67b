/*
 * Russian locale with no country or script override of its own, exposed through INSTANCE.
 */
package ixvilix.locale2;

public final class RussianGeneric extends RussianLocale {


    public static final RussianGeneric INSTANCE =  new RussianGeneric();


    public RussianGeneric() {
        super(0);
    }
}
