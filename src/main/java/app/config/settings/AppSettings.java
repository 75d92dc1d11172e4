/*
 * Root settings object mapped by Gson, holding the library configuration and the lifecycle-log
 * configuration. Instances built through create get a LibraryConfig whose other settings depend on
 * the Context. The lifecycle part starts as a default ExtraConfig.
 */
package app.config.settings;

import android.content.Context;

import app.config.settings.rules.ExtraConfig;
import app.config.settings.rules.LibraryConfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppSettings {

    @SerializedName("basic_library_configuration")
    @Expose
    private LibraryConfig basicLibrary;
    @SerializedName("lifecycle_log_configuration")
    @Expose
    private ExtraConfig lifecycleLog = new ExtraConfig();

    private AppSettings(Context context) {
        basicLibrary = new LibraryConfig(context);
    }

    public static AppSettings create(Context context) {
        return new AppSettings(context);
    }

    public LibraryConfig getBasicLibrary() {
        return basicLibrary;
    }

    public ExtraConfig getLifecycleLog() {
        // Replaces a null field with a default ExtraConfig and keeps it, so this getter never
        // returns null. getBasicLibrary has no such fallback.
        if (lifecycleLog == null) {
            lifecycleLog = new ExtraConfig();
        }
        return lifecycleLog;
    }
}
