/*
 * Polish locale with no country or script override of its own, exposed through INSTANCE.
 */
package ixvilix.locale2;

public final class PolishGeneric extends PolishLocale {


    public static final PolishGeneric INSTANCE =  new PolishGeneric();


    public PolishGeneric() {
        super(0);
    }
}
