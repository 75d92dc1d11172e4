// Stand-in for PayCards recognizer (cards.pay.paycardsrecognizer, served by no registry): the camera
// view of a scan; this device has no recognizer, so it adds no view of its own.
package cards.pay.paycardsrecognizer.sdk.ui;

import androidx.fragment.app.Fragment;

public class ScanCardFragment extends Fragment {

    /** Implemented by the activity that hosts the scan. */
    public interface InteractionListener {
    }
}
