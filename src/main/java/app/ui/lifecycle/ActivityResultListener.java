/*
 * Callback for classes that receive an activity's result: request code, result code and returned
 * intent.
 */
package app.ui.lifecycle;

import android.content.Intent;

public interface ActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
