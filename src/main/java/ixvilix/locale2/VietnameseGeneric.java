/*
 * Vietnamese locale with no country or script override of its own, exposed through INSTANCE.
 */
package ixvilix.locale2;

public final class VietnameseGeneric extends VietnameseLocale {


    public static final VietnameseGeneric INSTANCE =  new VietnameseGeneric();


    public VietnameseGeneric() {
        super(0);
    }
}
