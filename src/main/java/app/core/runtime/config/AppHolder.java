/*
 * Holds a single CommonApp reference; getCommonApp returns null until setCommonApp has been
 * called.
 */
package app.core.runtime.config;

public class AppHolder {
    private CommonApp commonApp;

    public void setCommonApp(CommonApp commonApp) {
        this.commonApp = commonApp;
    }

    public CommonApp getCommonApp() {
        return commonApp;
    }

}
