/*
 * Greek locale with no country or script override of its own, exposed through INSTANCE.
 */
package ixvilix.locale2;

public final class GreekGeneric extends GreekLocale {


    public static final GreekGeneric INSTANCE =  new GreekGeneric();


    public GreekGeneric() {
        super(0);
    }
}
