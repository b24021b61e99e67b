package ixvilix.navigation;

public abstract class ScreenRoute {

    public final String route;

    public ScreenRoute(String route) {
        this.route = route;
    }

    // The int parameter is unused; it only gives subclasses a distinct constructor.
    public ScreenRoute(String route, int i) {
        this(route);
    }

    /**
     * The route is fixed at construction, and subclasses pass it through the two-argument
     * constructor.
     */
    public final String getRoute() {
        return this.route;
    }
}
