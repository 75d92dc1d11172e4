/*
 * Shared one-argument Kotlin function: it casts its argument to Class, passes it to
 * AbstractDashboardActivity.castFragmentClass, and returns it unchanged.
 */
package app.dashboard.channels;

import kotlin.jvm.functions.Function1;

public final class FragmentClassCaster implements Function1 {
    public static final FragmentClassCaster INSTANCE = new FragmentClassCaster();

    @Override
    public final Object invoke(Object it) {
        Class fragmentClass = (Class) it;
        AbstractDashboardActivity.castFragmentClass(fragmentClass);
        return fragmentClass;
    }
}
