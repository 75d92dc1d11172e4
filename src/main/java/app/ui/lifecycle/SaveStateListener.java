/*
 * Callback for classes that write their state into a Bundle and read it back after recreation.
 */
package app.ui.lifecycle;

import android.os.Bundle;

public interface SaveStateListener {

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);
}
