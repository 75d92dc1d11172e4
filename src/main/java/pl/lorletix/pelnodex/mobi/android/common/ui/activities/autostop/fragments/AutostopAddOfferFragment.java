package pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pl.lorletix.pelnodex.mobi.android.common.UserSession;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.MyTrack;

/**
 * The offer form of AutostopAddOfferActivity: the track handed in ("start - end"; none for a new
 * offer) and the nick it is offered under. The screen reloads it after a login or a profile
 * change.
 */
public class AutostopAddOfferFragment extends Fragment {

    private TextView summary;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        summary = new TextView(inflater.getContext());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        summary.setPadding(padding, padding, padding, padding);
        bind();
        return summary;
    }

    public void reloadUser() {
        bind();
    }

    public void reloadProfile() {
        bind();
    }

    private void bind() {
        if (summary == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        MyTrack track = getArguments() == null ? null : (MyTrack) getArguments().getParcelable(MyTrack.class.getName());
        if (track != null) {
            text.append(track.getStartTrack().getCityName()).append(" - ").append(track.getEndTrack().getCityName()).append('\n');
        }
        if (UserSession.getInstance().isLoggedIn()) {
            text.append(UserSession.nick);
        }
        summary.setText(text);
    }
}
