/*
 * A Regulation subclass whose constructor ignores the Context and leaves every field null.
 */
package app.legal.regulation;

import android.content.Context;

public class RegulationView extends Regulation {
    public RegulationView(Context context) {
        super();
    }
}
