package app.route.guard;

/**
 * Device-level checks kept as the app's secondary verificator (see AppConfig): on top of the
 * enabled/active state of RouteGuard, whether the device has a camera, runs a supported locale and
 * shows the feature.
 */
public abstract class RouteVerificator extends RouteGuard {

    abstract public boolean hasCamera();

    abstract public boolean isSupportedLocale();

    abstract public boolean isVisible();
}
