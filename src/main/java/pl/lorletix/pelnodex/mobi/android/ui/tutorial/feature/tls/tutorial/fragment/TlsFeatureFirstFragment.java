/*
 * First TLS tutorial page: it binds TlsFeatureFirstPagePresenter and its own layout, then fills
 * one extra text view after the base class has built the view.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.tls.tutorial.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.pelnodex.mobi.android.common.utils.TextViewUtils;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment.FeatureInfoBaseFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.tls.tutorial.presenter.TlsFeatureFirstPagePresenter;

public class TlsFeatureFirstFragment extends FeatureInfoBaseFragment<TlsFeatureFirstPagePresenter> {

    @Override
    protected TlsFeatureFirstPagePresenter providePresenter() {
        return new TlsFeatureFirstPagePresenter(this);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_feature_tls_first_page;
    }

    /**
     * super.onCreateView must run first because it returns the view inflated from provideLayoutId,
     * and the text view below is looked up inside that view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        TextView text2 = (TextView) view.findViewById(R.id.fragment_feature_tls_text_2);
        // The string resource goes to the helper together with getResources() so the helper can
        // resolve it.
        TextViewUtils.setText(text2,R.string.autostop_my_offers_tls_empty_2,getResources());
        return view;
    }
}
