package pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pl.lorletix.pelnodex.mobi.android.common.UserSession;

/**
 * The autostop profile of AutostopMyProfileActivity: the nick the user's offers go under. The
 * profile's own fields (ProfileInfo, the profile messages) stand nowhere here, so nothing is
 * saved and the screen is left as "not saved".
 */
public class AutostopProfileFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView nick = new TextView(inflater.getContext());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        nick.setPadding(padding, padding, padding, padding);
        nick.setText(UserSession.nick);
        return nick;
    }
}
