/*
 * Defines a final Switchable whose single public mutable flag starts as true.
 */
package ixvilix.session;

public final class Toggle  implements Switchable {

    public boolean enabled = true;

}
