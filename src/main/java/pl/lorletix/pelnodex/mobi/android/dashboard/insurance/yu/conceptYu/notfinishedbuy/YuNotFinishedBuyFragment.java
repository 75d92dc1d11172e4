/*
 * Shows a prompt offering to continue an unfinished Yu purchase, with two buttons wired through
 * ButterKnife. The yes button opens YuFillDataActivity so the user can go back to entering data.
 * The no-thanks button clears the YU_INSURANCE_WAS_IN_SECOND_STEP preference and posts a
 * DashboardEvent on the EventBus. onCreateView stores the Unbinder that onDestroyView later
 * releases, so onCreateView must have run before the view is destroyed.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.notfinishedbuy;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.events2.EventBus;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IYuModel;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.R2;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.events.DashboardEvent;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.YuFillDataActivity;

public class YuNotFinishedBuyFragment extends BaseFragment {

    public static final String TAG = "YuNotFinishedBuyFragmen";

    Unbinder unbinder;

    public static YuNotFinishedBuyFragment newInstance(IYuModel yuModel) {
        Bundle args = new Bundle();

        YuNotFinishedBuyFragment fragment = new YuNotFinishedBuyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_yu_not_finished_buy, container, false);
        // The Unbinder is kept so onDestroyView can detach the click listeners. The inflated
        // layout must contain yes_button and no_thank_button, or binding throws.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding twice throws IllegalStateException, so this runs once for each onCreateView.
        unbinder.unbind();
    }

    @OnClick(R2.id.yes_button)
    public void onYesButtonClicked() {
        // The activity is started from the hosting activity, and this fragment is not removed.
        Intent intent = new Intent(getActivity(), YuFillDataActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R2.id.no_thank_button)
    public void onNoThankButtonClicked() {
        // The flag is reset before the event is posted, so any handler of DashboardEvent already
        // reads it as false.
        PreferencesProvider.getInstance().setBoolean(PreferenceKey2.YU_INSURANCE_WAS_IN_SECOND_STEP, false);
        EventBus.postEvent(new DashboardEvent(), false);
    }
}
