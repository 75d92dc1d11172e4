package offer.withErrors;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Yu tab state shown when the offer came back with errors: a plain message in the tab's content
 * frame.
 */
public class YuOfferWithErrorsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yu_offer_with_errors, container, false);
    }
}
