/*
 * Shows an undimmed, centered dialog that cannot be cancelled and has three buttons: one starts
 * YuInfoliniaInactiveActivity, one hands a prefilled email to a mail app, and one just closes.
 * ButterKnife binds the three TextViews and their click handlers in onCreateView through
 * YuBokDialog_ViewBinding, and onDestroyView releases them through the stored Unbinder. Each
 * handler dismisses the dialog after its action.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.dialogs;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.infolinia.YuInfoliniaInactiveActivity;

public class YuBokDialog extends DialogFragment {

    public static final String TAG = "YuBokDialog";
    /**
     * Set in onCreateView and used in onDestroyView; unbinding twice throws, so there must be
     * exactly one bind for each unbind.
     */
    Unbinder unbinder;
    @BindView(2131430698) TextView yuDialogBokButtonCancel;
    @BindView(2131430699) TextView yuDialogBokButtonConfirm;
    @BindView(2131430700) TextView yuDialogBokButtonLater;


    /**
     * The arguments bundle stays empty; the dialog reads nothing from it.
     */
    public static YuBokDialog newInstance() {
        Bundle args = new Bundle();
        YuBokDialog fragment = new YuBokDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The window's attribute object is edited in place and then passed back through
        // setAttributes below, because editing it alone does not make the window apply the new
        // size.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // With cancelable off, back presses and touches outside no longer close the dialog, so the
        // buttons are the way out.
        this.setCancelable(false);

        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_yu_bok, container, false);
        // A window feature must be requested before the dialog's content view is set;
        // DialogFragment sets it only after onCreateView returns, so the request still takes
        // effect here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and detaches the click listeners, so this fragment no longer
        // references the destroyed views.
        unbinder.unbind();
    }

    @OnClick(2131430699) public void onYuDialogBokButtonConfirmClicked() {
        startActivity(new Intent(getActivity(), YuInfoliniaInactiveActivity.class));
        dismiss();
    }

    @OnClick(2131430700) public void onYuDialogBokButtonEmailClicked() {
        // Dismisses even when no mail app was found, since sendMessage swallows that case.
        sendMessage();
        dismiss();
    }

    @OnClick(2131430698) public void onYuDialogBokButtonCancelClicked() {
        dismiss();
    }


    private void sendMessage() {
        try {
            // The body text is empty; only the recipient and the subject are prefilled.
            startActivity(createEmailIntent("support@helpdesk.example", "Problem z UFG", ""));
        } catch (ActivityNotFoundException e) {
            // No app on the device can send the email.
        }
    }

    private Intent createEmailIntent(String recipient, String subject, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the matching apps to those that handle email messages.
        intent.setType("message/rfc822");
        // EXTRA_EMAIL expects a String array, even for a single recipient.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        return intent;
    }
}
