// Stand-in for PayCards recognizer (cards.pay.paycardsrecognizer, served by no registry): the camera
// scanning screen; this device has no recognizer, so the screen shows nothing of its own.
package cards.pay.paycardsrecognizer.sdk.ui;

import androidx.appcompat.app.AppCompatActivity;

public class ScanCardActivity extends AppCompatActivity {
}
