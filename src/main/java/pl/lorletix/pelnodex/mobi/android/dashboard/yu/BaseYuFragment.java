package pl.lorletix.pelnodex.mobi.android.dashboard.yu;

import android.os.Bundle;

import androidx.annotation.Nullable;

import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;

/**
 * Base of the insurance requirement fragments (Yu, CUK). The presenter is made once in onCreate,
 * before the subclass's onCreate body reads it through getPresenter.
 */
public abstract class BaseYuFragment extends BaseFragment {

    private YuFragmentPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    protected abstract YuFragmentPresenter createPresenter();

    protected YuFragmentPresenter getPresenter() {
        return presenter;
    }
}
