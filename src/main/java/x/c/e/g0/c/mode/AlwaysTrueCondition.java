/*
 * A BooleanCondition whose isAvailable always returns true.
 */
package x.c.e.g0.c.mode;

public class AlwaysTrueCondition implements BooleanCondition {
    @Override
    public boolean isAvailable() {
        return true;
    }
}
