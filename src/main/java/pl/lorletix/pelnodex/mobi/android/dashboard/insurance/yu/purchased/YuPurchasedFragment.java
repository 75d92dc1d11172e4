/*
 * Shows the purchased-insurance screen: an expandable info text and a button that launches another
 * app by its package name. newInstance stores the model under "arg_yu_model" and onCreate restores
 * it. The button's label is chosen in onResume rather than onViewCreated, so it is rechecked each
 * time the screen returns to the foreground, for example after the user has installed the app
 * elsewhere.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.purchased;

import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IYuModel;
import pl.lorletix.pelnodex.mobi.android.common.ui.fragment.BaseFragment;
import app.util4.PaymentHelper;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuPurchasedFragment extends BaseFragment {

    @BindView(R.id.fragment_yu_nested_scroll)
    NestedScrollView scrollView;

    @BindView(R.id.fragment_purchase_expandable_text_view)
    ExpandableTextView tvExpandable;

    @BindView(R.id.fragment_yu_purchased_app_download_button)
    Button btnNewAppDownload;

    private IYuModel insuranceModel;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yu_purchased, container, false);
    }

    /**
     * The argument key must match the one read in onCreate.
     */
    public static YuPurchasedFragment newInstance(IYuModel insuranceModel) {
        YuPurchasedFragment fragment = new YuPurchasedFragment();
        Bundle b = new Bundle();
        b.putSerializable("arg_yu_model", insuranceModel);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            insuranceModel = (IYuModel) getArguments().getSerializable("arg_yu_model");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Turns off nested scrolling on the scroll container so it does not pass scroll events on
        // to a scrolling parent.
        scrollView.setNestedScrollingEnabled(false);
        tvExpandable.setText(getString(R.string.insurance_hestia_text_info));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the start label when the package named in the literal is installed and the
        // download label otherwise; the click always calls launchApp with that same package,
        // whatever the label.
        btnNewAppDownload.setText(PaymentHelper.isAppInstalled(getContext(), "pl.lsnova.yu") ? R.string.yu_app_start : R.string.yu_app_dnownload);
        btnNewAppDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentHelper.launchApp(getContext(), "pl.lsnova.yu");
            }
        });
    }
}
