/*
 * Shows a status message and a matching icon on the HUD. The status is an int used both as a
 * string resource for the text and, through HudStatusIcons, as the key for the icon. If showStatus
 * is called before the views are bound, the value is stored in the arguments under TAG and applied
 * in onViewCreated.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.hud.fragments;

import app.hud.navi.HudBaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import pl.lorletix.pelnodex.mobi.android.app.R;
import app.hud.presenter.HudStatusIcons;

/**
 * Fragment wyświetlający status. Wygląd zmienia się w zależności od ikony.
 */
public class HudStatusFragment extends HudBaseFragment {
    public static final String TAG = "HUD_STATUS_FRAGMENT";

    @BindView(R.id.tv_hud_status)
    TextView tvStatus;
    @BindView(R.id.iv_hud_icon)
    ImageView ivStatus;

    public static HudStatusFragment newInstance() {
        return new HudStatusFragment();
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hud_status, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            applyStatus(getArguments().getInt(TAG));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * tvStatus being null means the view is not bound yet. A new bundle replaces any earlier
     * arguments, so only the latest status is kept.
     */
    public void showStatus(int status) {
        if (tvStatus != null) {
            applyStatus(status);
        } else {
            Bundle args = new Bundle();
            args.putInt(TAG, status);
            setArguments(args);
        }
    }

    private void applyStatus(int status) {
        // setText(int) treats status as a string resource id, so it must name an existing string.
        tvStatus.setText(status);
        ivStatus.setImageResource(HudStatusIcons.iconForStatus(status));
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }
}
