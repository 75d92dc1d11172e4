/*
 * Shows the scan dialog layout as a dialog without a title bar, with a confirm view that closes
 * it. newInstance attaches an empty argument bundle. onCreateView inflates the layout and keeps
 * the confirm view, and onViewCreated, which runs after it, attaches the listener that dismisses
 * the dialog.
 */
package app.scan.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import pl.lorletix.features.qrscan.R;

public class ScanCodeDialog extends DialogFragment {

    public static final String TAG = "ScanCodeDialog";

    private TextView confirmButton;

    public static ScanCodeDialog newInstance() {
        Bundle args = new Bundle();
        ScanCodeDialog fragment = new ScanCodeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scan_dialog, container, false);
        // Turning off the title must happen before the dialog's content is set, which is why it is
        // done while the view is created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        confirmButton = view.findViewById(R.id.scan_dialog_confirm);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Depends on onCreateView having stored confirmButton; if the layout lacks
        // R.id.scan_dialog_confirm, it is null here and this call throws.
        confirmButton.setOnClickListener(dismissListener);
    }

    /**
     * Initialized with the instance, so the listener already exists when onViewCreated attaches
     * it.
     */
    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };
}
