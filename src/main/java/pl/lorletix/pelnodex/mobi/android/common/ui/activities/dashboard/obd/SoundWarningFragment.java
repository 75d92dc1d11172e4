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

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.obd.listener.ObdConfigNavigator;
import pl.lorletix.pelnodex.mobi.android.resources.R;

/**
 * Shown in the OBD setup flow when no Bluetooth sound is available: the adapter takes the
 * Bluetooth link, so the app's sound plays on the phone. Next goes on to the connection.
 */
public class SoundWarningFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.obd_sound_warning);
        layout.addView(text);
        Button next = new Button(inflater.getContext());
        next.setText(R.string.next);
        next.setOnClickListener(v -> ((ObdConfigNavigator) requireActivity()).showObdFragment());
        layout.addView(next);
        return layout;
    }
}
