/*
 * Moves media output away from Bluetooth A2DP by calling the hidden static
 * android.media.AudioSystem.setForceUse through reflection, and undoes this by forcing the default
 * media route. Both directions look up the class, the method and the constant fields by name at
 * run time, so they work only while the platform still exposes them. The output stream does not
 * change: getRedirectState always returns the SOUND_CHANNEL preference.
 */
package app.sound.engine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.log2.CompositeLogger;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;

public class ReflectiveSoundRedirector implements SoundRedirector {

    private final CompositeLogger logger = new ConsoleFileTagLogger("Sound - SoundStreamController", "app-log.txt");

    @Override
    public int getRedirectState() {
        return AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.SOUND_CHANNEL);
    }

    @Override
    public void redirect() {
        try {
            Class<?> audioSystem = Class.forName("android.media.AudioSystem");
            Method forceUseMethod = audioSystem.getMethod("setForceUse", int.class, int.class);
            // The receiver is null because setForceUse is static; the usage and force values are
            // read from AudioSystem's own fields, not hardcoded.
            forceUseMethod.invoke(null,
                    audioSystem.getDeclaredField("FOR_MEDIA").getInt(null), // Usage Effect
                    audioSystem.getDeclaredField("FORCE_NO_BT_A2DP").getInt(null)); //Force Effect
        } catch (ClassNotFoundException e) {
            // Each reflection failure is only logged, so redirect returns normally and audio keeps
            // its current route.
            logger.write("reflection - ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            logger.write("reflection - NoSuchMethodException");
        } catch (IllegalAccessException e) {
            logger.write("reflection - IllegalAccessException");
        } catch (InvocationTargetException e) {
            logger.write("reflection - InvocationTargetException");
        } catch (NoSuchFieldException e) {
            logger.write("reflection - NoSuchFieldException");
        }
    }

    @Override
    public void restore() {
        try {
            Class<?> audioSystem = Class.forName("android.media.AudioSystem");
            Method forceUseMethod = audioSystem.getMethod("setForceUse", int.class, int.class);
            // Same call as in redirect, but FORCE_DEFAULT hands the media route choice back to the
            // system.
            forceUseMethod.invoke(null,
                    audioSystem.getDeclaredField("FOR_MEDIA").getInt(null), // Usage Effect
                    audioSystem.getDeclaredField("FORCE_DEFAULT").getInt(null)); //Force Effect
        } catch (ClassNotFoundException e) {
            // As in redirect, failures are logged and swallowed.
            logger.write("reflection - ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            logger.write("reflection - NoSuchMethodException");
        } catch (IllegalAccessException e) {
            logger.write("reflection - IllegalAccessException");
        } catch (InvocationTargetException e) {
            logger.write("reflection - InvocationTargetException");
        } catch (NoSuchFieldException e) {
            logger.write("reflection - NoSuchFieldException");
        }
    }
}
