/*
 * Wraps a serializable integer type code; two constants name codes 1 and 2, though the constructor
 * accepts any int.
 */
package app.network.typed;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TypedValue2 implements Serializable {

    /**
     * Source retention means the compiler drops this annotation, so it cannot be read by
     * reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnly {}

    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;


    private int type;

    public TypedValue2(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
