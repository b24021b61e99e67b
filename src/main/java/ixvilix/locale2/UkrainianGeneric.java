/*
 * Ukrainian locale with no country or script override of its own, exposed through INSTANCE.
 */
package ixvilix.locale2;

public final class UkrainianGeneric extends UkrainianLocale {


    public static final UkrainianGeneric INSTANCE =  new UkrainianGeneric();


    public UkrainianGeneric() {
        super(0);
    }
}
