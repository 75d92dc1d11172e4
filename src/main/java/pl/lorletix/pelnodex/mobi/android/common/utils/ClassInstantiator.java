package pl.lorletix.pelnodex.mobi.android.common.utils;

/**
 * Creates deep-link actions from their classes: through the no-argument constructor, or through
 * the one taking the link's String parameter. A class without that constructor, or one whose
 * constructor throws, is logged and gives null.
 */
public class ClassInstantiator {

    public static <T> T newInstance(Class<T> actionClass) {
        try {
            return actionClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Logger.e("ClassInstantiator: " + actionClass.getName(), e);
            return null;
        }
    }

    public static <T> T newInstanceWithParameter(Class<T> actionClass, String parameter) {
        try {
            return actionClass.getDeclaredConstructor(String.class).newInstance(parameter);
        } catch (ReflectiveOperationException e) {
            Logger.e("ClassInstantiator: " + actionClass.getName(), e);
            return null;
        }
    }
}
