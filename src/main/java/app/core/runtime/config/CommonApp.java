/*
 * Base for an application object: subclasses fill a MutableAppConfig in configure and implement
 * start and stop.
 */
package app.core.runtime.config;

public abstract class CommonApp {

    public abstract void configure(MutableAppConfig config);

    public abstract void start();

    public abstract void stop();
}
