package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.obd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.obd.listener.ObdConfigExitListener;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.obd.listener.ObdConfigNavigator;
import pl.lorletix.pelnodex.mobi.android.resources.R;

/**
 * First step of the OBD setup flow: asks for Bluetooth; Next goes on to the connection, Cancel
 * ends the flow.
 */
public class ObdSetupFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.turn_bluetooth_on_to_continue);
        layout.addView(text);
        Button next = new Button(inflater.getContext());
        next.setText(R.string.next);
        next.setOnClickListener(v -> ((ObdConfigNavigator) requireActivity()).showSetupFragment());
        layout.addView(next);
        Button cancel = new Button(inflater.getContext());
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(v -> ((ObdConfigExitListener) requireActivity()).exitFlow());
        layout.addView(cancel);
        return layout;
    }
}
