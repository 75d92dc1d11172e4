/*
 * Finds drawable and string resource ids by building an entry name and looking it up at runtime
 * with Resources.getIdentifier in the app's own package. getDrawableId takes another resource's
 * entry name and appends a suffix, so a "_small" variant is found by naming convention. A name
 * with no matching resource yields 0.
 */
package app.util4;

import pl.lorletix.pelnodex.mobi.android.common.App;

public class ResourceIdUtils {
    public final static String SMALL_SUFFIX = "_small";

    public static int getDrawableId(int reference, String suffix) {
        String name = getResourceName(reference);
        name += suffix;
        return App.getContext().getResources().getIdentifier(name, "drawable",
                App.getContext().getPackageName());
    }

    public static String getResourceName(int reference) {
        return App.getContext().getResources().getResourceEntryName(reference);
    }

    public static int getSmallDrawableId(int reference) {
        return getDrawableId(reference, SMALL_SUFFIX);
    }

    public static int getStringId(String name, String suffix) {
        name += suffix;
        return App.getContext().getResources().getIdentifier(name, "string",
                App.getContext().getPackageName());
    }
}
