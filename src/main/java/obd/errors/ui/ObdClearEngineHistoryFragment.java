/*
 * Confirmation screen for clearing engine history. A tap anywhere on the confirm row toggles a
 * checkbox, and the clear button then acts on that checkbox state. With the box checked, the clear
 * button asks the host OdbEngineErrorActivity to finish with a result; with it unchecked, it shows
 * a short toast. Views are looked up once in onCreateView and kept in fields that both listeners
 * read.
 */
package obd.errors.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import pl.lorletix.features.connectui.R;
import pl.lorletix.features.connectui.error.OdbEngineErrorActivity;

public class ObdClearEngineHistoryFragment extends Fragment {
    public static String TAG = "ObdClearEngineHistoryFragment";

    private Button clearButton;
    private CheckBox confirmCheckBox;
    private LinearLayout confirmLayout;
    private ScrollView scrollView;

    private View.OnClickListener clearClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v) {
            // getActivity() is cast straight to OdbEngineErrorActivity, so this fragment must be
            // hosted by that activity.
            if(confirmCheckBox.isChecked())
                ((OdbEngineErrorActivity)getActivity()).finishWithResult();
            else
                showClearedToast();
        }
    };

    private View.OnClickListener confirmClickListener =  new View.OnClickListener()
    {
        @Override
        public void onClick(View v) {
            // The whole row serves as the checkbox's touch target and flips its state.
            if(confirmCheckBox.isChecked()) {
                confirmCheckBox.setChecked(false);
            }
            else {
                confirmCheckBox.setChecked(true);
                // Posted so the scroll runs after the new checked state is laid out, which moves
                // the view to the bottom of the scroll content.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
        }
    };

    private void showClearedToast(){
        Toast.makeText(getActivity(), getResources().getString(R.string.odb_error_clear_snackbar_info),Toast.LENGTH_SHORT).show();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View v = inflater.inflate(R.layout.obd_clear_engine_history_fragment, container, false);
        scrollView = (ScrollView)v.findViewById(R.id.scrollView);
        clearButton= (Button)v.findViewById(R.id.clear_button);
        confirmCheckBox = (CheckBox)v.findViewById(R.id.clear_confirm_checkBox);
        confirmLayout = (LinearLayout)v.findViewById(R.id.clear_confirm_layout);

        clearButton.setOnClickListener(clearClickListener);
        confirmLayout.setOnClickListener(confirmClickListener);
        return v;
    }
}
