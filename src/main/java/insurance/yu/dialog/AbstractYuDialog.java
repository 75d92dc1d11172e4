/*
 * Shows simple dialogs that share one layout with a header, a message, a confirm button and a
 * cancel button. Subclasses supply string resource ids and the cancel visibility through the
 * abstract getters. onCreateView finds the views, and onViewCreated reads the getters once and
 * fills those views. Callers may attach click listeners with the setters, but only before the view
 * is created, because they are read at that point. A button with no listener falls back to one
 * that just dismisses.
 */
package insurance.yu.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public abstract class AbstractYuDialog extends DialogFragment {
    public static final String TAG = "AbstractYuDialog";

    /**
     * Returning 0 leaves the header text as the layout sets it.
     */
    public abstract int getHeaderTextRes();

    public abstract int getMessageTextRes();

    /**
     * Must be a View visibility constant such as View.VISIBLE or View.GONE, because it is passed
     * straight to setVisibility.
     */
    public abstract int getCancelVisibility();

    /**
     * Returning 0 means the cancel button keeps its layout text.
     */
    public abstract int getCancelTextRes();

    public abstract int getConfirmTextRes();

    public void setCancelListener(View.OnClickListener onClickListener) {
        cancelListener = onClickListener;
    }

    public void setConfirmListener(View.OnClickListener onClickListener) {
        confirmListener = onClickListener;
    }

    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    /**
     * Fallback for either button when no caller listener was set before onViewCreated.
     */
    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    private TextView headerView;
    private TextView messageView;
    private TextView confirmButton;
    private TextView cancelButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.dialog_yu, container, false);
        // The no-title request has to come before the dialog's content view is set, and
        // DialogFragment sets it only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        headerView = (TextView) baseView.findViewById(R.id.yu_dialog_header);
        messageView = (TextView) baseView.findViewById(R.id.yu_dialog_message);
        confirmButton = (TextView) baseView.findViewById(R.id.yu_dialog_button_confirm);
        cancelButton = (TextView) baseView.findViewById(R.id.yu_dialog_button_cancel);
        return baseView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getHeaderTextRes() != 0) {
            headerView.setText(getHeaderTextRes());
        }
        // Message and confirm texts are set with no zero check, so subclasses must return real
        // resource ids for them.
        messageView.setText( getMessageTextRes() );
        confirmButton.setText(getConfirmTextRes());
        if (confirmListener != null) {
            confirmButton.setOnClickListener(confirmListener);
        } else {
            confirmButton.setOnClickListener(dismissListener);
        }
        if(getCancelTextRes() != 0) {
            cancelButton.setText(getCancelTextRes());
        }
        // Visibility is applied after the text, so a hidden button still gets its text and a
        // listener.
        cancelButton.setVisibility(getCancelVisibility());
        if (cancelListener != null) {
            cancelButton.setOnClickListener(cancelListener);
        } else {
            cancelButton.setOnClickListener(dismissListener);
        }
    }
}
