/*
 * Shows a dialog with three actions: open an activity screen, compose an email, or close.
 * onCreateView inflates the layout. onViewCreated finds the three buttons and wires them to
 * private handlers. onResume resizes and centres the window each time the dialog returns to the
 * foreground. Every action ends with dismiss. Back presses and outside taps cannot close it,
 * because onResume turns cancelation off.
 */
package insurance.yu.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.infolinia.YuInfoliniaInactiveActivity;

import org.jetbrains.annotations.NotNull;

public class BokDialog extends DialogFragment {
    public static final String TAG = "YuBokDialog";

    /**
     * These are assigned in bindViews and stay null until onViewCreated runs.
     */
    public TextView confirmButton;
    public TextView emailButton;
    public TextView cancelButton;


    public static BokDialog newInstance() {
        Bundle args = new Bundle();

        BokDialog fragment = new BokDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.dialog_yu_bok, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return baseView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // params is the window's own attributes object, and changes take effect only after
        // setAttributes below.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        // Removing the dim flag leaves the screen behind the dialog fully visible.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;


        // A non-cancelable dialog ignores back and outside taps, leaving the three buttons as the
        // only way to close it.
        setCancelable(false);

        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run before bindClickListeners, which dereferences the button fields.
        bindViews(view);
        bindClickListeners();

    }

    /**
     * The subject is fixed and the body empty. If no installed app handles the intent, the
     * exception is swallowed and nothing is shown.
     */
    private void sendSupportEmail() {
        String adressee = "support@helpdesk.example";
        String subject = "Problem z UFG";
        String body = "";
        try {
            startActivity(buildEmailIntent(adressee, subject, body));
        } catch (ActivityNotFoundException e) {
            // No app on the device can send the email.
        }
    }


    private void bindClickListeners() {
        confirmButton.setOnClickListener(v -> onConfirmClick(v));
        emailButton.setOnClickListener(v -> onEmailClick(v));
        cancelButton.setOnClickListener(v -> onCancelClick(v));
    }

    private void bindViews(View baseView) {
        confirmButton = baseView.findViewById(R.id.yu_dialog_bok_button_confirm);
        emailButton = baseView.findViewById(R.id.yu_dialog_bok_button_email);
        cancelButton = baseView.findViewById(R.id.yu_dialog_bok_button_cancel);
    }

    private Intent buildEmailIntent(String address, String subject, String body) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email messages.
        emailIntent.setType("message/rfc822");
        // EXTRA_EMAIL expects an array of recipients, so the single address is wrapped in one.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);

        return emailIntent;
    }

    private void onConfirmClick(View v) {
        openInfoliniaScreen();
    }

    private void onEmailClick(View v) {
        sendEmailAndDismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public void openInfoliniaScreen() {
        Intent intent = new Intent(getActivity(), YuInfoliniaInactiveActivity.class);
        // The extra carries the runtime simple class name, so a subclass would report its own
        // name.
        intent.putExtra(YuInfoliniaInactiveActivity.sourceIdExtraKey, this.getClass().getSimpleName());
        startActivity(intent);

        dismiss();
    }

    /**
     * Dismisses even when no email app was found, because sendSupportEmail swallows that failure.
     */
    public void sendEmailAndDismiss() {
        sendSupportEmail();
        dismiss();
    }

}
