/*
 * Shows nearby car repair shops in a scrollable dashboard tab, with an underlined phone-help link
 * and empty-state texts. createPresenter gives a RepairShopPresenter this fragment as its view,
 * and results come back through showShops. showShops refills the shops list in place, notifies the
 * ShopAdapter built over it, and switches between the list, the no-GPS text and the no-shops text.
 * The list is saved under the MODELS key and restored in onCreate, so it is filled before
 * onViewCreated creates the adapter. Tapping a shop sends an analytics event and opens
 * AdvertShopActivity with the shop's id and location.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.repair.list;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.location.PelnodexLocation;
import pl.lorletix.pelnodex.mobi.android.common.services.location.wrapper.ILocation;
import pl.lorletix.libraries.network.model.dashboard.CarRepairShopModel;
import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.args.PopupArgKeys;
import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.shop.AdvertShopActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.AbstractDashboardFragment2;

public class RepairShopFragment extends AbstractDashboardFragment2<RepairShopPresenter>
        implements ShopAdapter.Listener,
        RepairShopView {

    @BindView(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.profi_auto_phone_help)
    TextView phoneHelp;

    @BindView(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.profi_auto_recycler)
    RecyclerView recyclerView;

    @BindView(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.profi_auto_no_shops)
    TextView noShops;

    @BindView(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.profi_auto_no_gps)
    TextView noGps;

    @BindView(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.profi_auto_header)
    View profiContainer;

    @BindView(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.profi_auto_shops_header)
    TextView shopsHeader;

    @BindView(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.profi_auto_divider)
    View divider;

    public static final String TAG = "RepairShopFragment";

    /**
     * Number dialled by onPhoneHelpClick, which prefixes it with "tel:" to build the dial URI.
     */
    private static final String PHONE_HELP_NUMBER = "+48000000000";

    /**
     * Bundle key for the shop list, written in onSaveInstanceState and read back in onCreate; both
     * must use the same value.
     */
    private final String modelsKey = "MODELS";

    private ShopAdapter shopAdapter;
    /**
     * ShopAdapter is created over this list in onViewCreated, and showShops clears and refills it
     * in place before notifying that adapter.
     */
    private List<CarRepairShopModel> shops = new ArrayList<>();

    @OnClick(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.profi_auto_phone_help)
    public void onPhoneHelpClick(View view) {
        AnalyticsEvent.create(4203).send();
        // ACTION_DIAL opens the dialler with the number filled in and leaves the user to place the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + PHONE_HELP_NUMBER));
        startActivity(intent);
    }

    public static RepairShopFragment newInstance() {
        RepairShopFragment fragment = new RepairShopFragment();
        // An empty arguments bundle is set even though nothing is put in it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected RepairShopPresenter createPresenter(Bundle savedState) {
        // The presenter receives this fragment as its RepairShopView and reports results through
        // showShops.
        return new RepairShopPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // On recreation the list saved in onSaveInstanceState is taken back. Otherwise a new empty
        // list replaces the field's initial value.
        if (savedState != null && savedState.containsKey(modelsKey)) {
            shops = savedState.getParcelableArrayList(modelsKey);
        } else {
            shops = new ArrayList<>();
        }

        AnalyticsEvent.create(4201).send();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedState) {
        return super.createContentView(inflater, container, savedState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedState) {
        super.onViewCreated(view, savedState);

        // OR-ing in UNDERLINE_TEXT_FLAG keeps the TextView's other paint flags and adds only the
        // underline.
        phoneHelp.setPaintFlags(phoneHelp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Auto-measure makes the list measure its items to size itself, and nested scrolling is
        // turned off below, so the list leaves scrolling to its parent.
        linearLayoutManager.setAutoMeasureEnabled(true);

        shopAdapter = new ShopAdapter(shops, this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(shopAdapter);

        // After recreation, the restored shops are shown at once. On first creation nothing is
        // shown until the presenter calls showShops. For example, after a rotation with 3 saved
        // shops, the header and divider reappear immediately.
        if (savedState != null) {
            showShops(shops);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // putParcelableArrayList needs an ArrayList, while shops is declared as List, so the list
        // is copied into one.
        outState.putParcelableArrayList(modelsKey, new ArrayList<>(shops));
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return pl.lorletix.pelnodex.mobi.android.dashboard.R.layout.fragment_repair_shop;
    }

    @Override
    protected boolean isScrollable() {
        return true;
    }

    @Override
    public String getTitle() {
        return AppContext.getContext().getResources().getString(pl.lorletix.pelnodex.mobi.android.dashboard.R.string.repair_shop_fragment);
    }

    @Override
    public void showShops(List<CarRepairShopModel> models) {
        // Copied first, as models may be the shops list itself
        List<CarRepairShopModel> newShops = new ArrayList<>(models);
        shops.clear();
        shops.addAll(newShops);
        shopAdapter.notifyDataSetChanged();

        // With an empty result, the message depends on whether a last location is known: a
        // location means no shops were found, and no location shows the no-GPS text. The header
        // and divider are hidden in both empty cases.
        if (models.size() == 0) {
            if(LocationProvider.getLastLocation() != null) {
                noGps.setVisibility(View.GONE);
                noShops.setVisibility(View.VISIBLE);
            } else {
                noGps.setVisibility(View.VISIBLE);
                noShops.setVisibility(View.GONE);
            }

            shopsHeader.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            noGps.setVisibility(View.GONE);
            noShops.setVisibility(View.GONE);
            shopsHeader.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }

        // The container for the phone help is made visible on every call, whether the list is
        // empty or not.
        profiContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void openShopDetails(CarRepairShopModel model) {
        AnalyticsEvent.create(4202).send();

        // The shop's coordinates are copied into a PelnodexLocation so they can be passed as an
        // intent extra.
        ILocation location = new PelnodexLocation();
        location.setLatitude(model.getCoordinates().getLatitude());
        location.setLongitude(model.getCoordinates().getLongitude());

        // The shop screen opens with the shop id and its location.
        Intent intent = new Intent(getActivity(), AdvertShopActivity.class);
        intent.putExtra(PopupArgKeys.Companion.shopIdKey(), model.getId());
        intent.putExtra(AdvertShopActivity.companion.getLocationKey(), location);

        getActivity().startActivity(intent);
    }

    @Override
    public String getScreenName() {
        return RepairShopFragment.TAG;
    }
}
