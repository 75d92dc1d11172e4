/*
 * Fragment for the OBD view. It inflates its layout, keeps the obd_container view, and on each
 * start puts the payment feature's fragment into the small banner container. refresh posts a
 * transient NavigationPing from that container's message queue.
 */
package app.obd.presenter4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import pl.lorletix.pelnodex.mobi.android.core.R;

import app.action2.FeaturesProvider;
import app.events.navigation.NavigationPing;
import app.events2.EventBus;

public class ObdFragment extends Fragment implements ObdContracts.FragmentHost, ObdRefreshable {

    private View obdContainer;

    public static ObdFragment newInstance() {
        Bundle args = new Bundle();
        ObdFragment fragment = new ObdFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void showFragment(Fragment fragment) {
        // commitAllowingStateLoss lets the replace commit even after the host has saved its state,
        // at the risk that this change is not restored.
        getChildFragmentManager().beginTransaction().replace(R.id.small_banner_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void refresh() {
        // obdContainer is assigned only in onViewCreated, so refresh must not be called before the
        // view exists.
        obdContainer.post(new Runnable() {
            @Override
            public void run() {
                EventBus.postTransient(new NavigationPing());
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_obd_mainview, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on every start, replacing any child shown earlier with a new banner fragment.
        showFragment(FeaturesProvider.getPaymentFeature().createFragment());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        obdContainer = view.findViewById(R.id.obd_container);
    }
}
