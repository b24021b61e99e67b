/*
 * Romanian locale with no country or script override of its own, exposed through INSTANCE.
 */
package ixvilix.locale2;

public final class RomanianGeneric extends RomanianLocale {


    public static final RomanianGeneric INSTANCE =  new RomanianGeneric();


    public RomanianGeneric() {
        super(0);
    }
}
