/*
 * Shows the running state of the coffee action, a thanks count and a timer, both pushed in by a
 * presenter that is built on every onStart and released on every onStop. Presenter updates are
 * posted to the UI thread through the target view and read the field again before setting text,
 * because unbind may have nulled it in between. Requests to open another screen go to the parent
 * fragment when that parent implements CoffeeJoinedContract.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined.started;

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

public class CoffeeActionStartedFragment extends BaseFragment implements CoffeeStartedContract.StartedView {

    @BindView(R.id.thanks_count)
    TextView tvThanksCount;
    @BindView(R.id.timer)
    TextView timer;

    /**
     * Replaced on every onStart, so no presenter state survives a stop/start cycle.
     */
    private CoffeeStartedContract.StartedPresenter presenter;
    private CoffeeJoinedContract parentListener;


    public static CoffeeActionStartedFragment newInstance() {
        CoffeeActionStartedFragment fragment = new CoffeeActionStartedFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment fragment = getParentFragment();
        // parentListener is left unset when there is no parent fragment or it does not implement
        // the contract.
        if (fragment instanceof CoffeeJoinedContract) {
            parentListener = (CoffeeJoinedContract) fragment;
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coffee_action_started, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // initialize must follow construction; onStop calls unitialize on this same instance.
        presenter = new StartedPresenterImpl(this);
        presenter.initialize();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unitialize();
    }

    /**
     * Delegates to Fragment.getContext(), which returns null while the fragment is not attached.
     */
    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void showThanksCount(final String thanksCount) {
        UiThread.post(this.tvThanksCount, new Runnable() {
            @Override
            public void run() {
                // Checked inside run because the field may have been set to null by unbind after
                // the post was made.
                if (tvThanksCount != null) {
                    tvThanksCount.setText(thanksCount);
                }
            }
        });
    }

    @Override
    public void showTimer(final Spannable text) {
        UiThread.post(this.timer, new Runnable() {
            @Override
            public void run() {
                if (timer != null) {
                    timer.setText(text);
                }
            }
        });
    }

    @Override
    public void forwardFragment(Fragment fragment) {
        // Hands navigation to the parent fragment captured in onAttach.
        parentListener.openFragment(fragment);
    }
}
