/*
 * Shows the success state's timer, driven by one presenter created in onCreate and kept for the
 * fragment's life. Its calls follow the fragment lifecycle: onViewReady after each view creation,
 * initialize on every onStart and unitialize on every onStop, so the same instance can cycle
 * several times. Timer text is posted to the UI thread and skipped when the view field has been
 * unbound, and navigation requests go to the parent fragment when it implements
 * CoffeeJoinedContract.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined.success;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined.CoffeeJoinedContract;

public class CoffeeActionSuccessFragment extends BaseFragment implements CoffeeSuccessContract.SuccessView {

    @BindView(R.id.timer)
    TextView timer;

    private CoffeeSuccessContract.SuccessPresenter presenter;
    private CoffeeJoinedContract parentListener;

    public static CoffeeActionSuccessFragment newInstance() {
        CoffeeActionSuccessFragment fragment = new CoffeeActionSuccessFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onStart, so the presenter exists before onViewCreated calls
        // onViewReady and keeps its state across stop/start.
        presenter = new SuccessPresenterImpl(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment fragment = getParentFragment();
        // Stays null when the parent is absent or does not implement the contract.
        if (fragment instanceof CoffeeJoinedContract) {
            parentListener = (CoffeeJoinedContract) fragment;
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coffee_action_success, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is recreated; in normal lifecycle order this comes before the
        // initialize call in onStart.
        presenter.onViewReady();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.initialize();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unitialize();
    }

    @Override
    public void showTimer(final Spannable text) {
        // The outer check skips posting once unbound; the inner check covers an unbind that
        // happens after the post but before it runs.
        if (timer != null) {
            UiThread.post(timer, new Runnable() {
                @Override
                public void run() {
                    if (timer != null) {
                        timer.setText(text);
                    }
                }
            });
        }
    }

    @Override
    public void forwardFragment(Fragment fragment) {
        // Navigation is delegated to the parent fragment captured in onAttach.
        parentListener.openFragment(fragment);
    }
}
