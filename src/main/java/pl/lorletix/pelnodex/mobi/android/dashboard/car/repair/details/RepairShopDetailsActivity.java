/*
 * Shows a repair shop's details fragment, built either from a ServiceStation passed in or from one
 * loaded by a presenter using a shop id. onCreate reads the arguments from the saved state or the
 * intent extras, then either reuses or creates the fragment and places it in the frame, or starts
 * the presenter, whose onShopLoaded callback creates and shows the fragment. onSaveInstanceState
 * writes the same keys that readArguments reads, so a recreated activity takes the model path if
 * the shop was already loaded. The presenter is uninitialized on stop.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.repair.details;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import pl.lorletix.pelnodex.mobi.android.common.services.location.wrapper.ILocation;
import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.args.PopupArgKeys;
import app.charging.model.ServiceStation;
import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.shop.AdvertShopActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.activity.BaseDashboardActivity;

public class RepairShopDetailsActivity extends BaseDashboardActivity implements RepairShopView {

    private Fragment fragment;
    private RepairShopPresenter presenter;
    private ServiceStation popupModel;
    private ILocation location;
    private long shopId;
    private boolean navigatingOrOverview = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_shop_details);
        setupToolbar();
        if (savedInstanceState != null) {
            readArguments(savedInstanceState);
        } else {
            readArguments(getIntent().getExtras());
        }
        if (popupModel != null) {
            // After recreation the fragment manager already holds the fragment under its tag, so
            // it is looked up rather than created again; a new one is created only when the lookup
            // finds nothing.
            if (savedInstanceState != null) {
                restoreFragment();
            }
            if (fragment == null) {
                createFragment();
            }
            showFragment();
        } else {
            startPresenter();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void setupToolbar() {
        // The action bar exists once setSupportActionBar has run, so the calls below act on it;
        // the close icon replaces the up arrow, and home is handled as back in
        // onOptionsItemSelected.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        getSupportActionBar().setTitle(R.string.profi_auto_my_shop);
    }

    /**
     * The model key takes precedence over the shop id, and one of them plus the location is
     * required or an IllegalStateException is thrown; a null Bundle also throws in the first
     * check, before args is dereferenced. The navigating flag is optional and keeps its false
     * default.
     */
    private void readArguments(final Bundle args) {
        if (args != null && args.containsKey(PopupArgKeys.Companion.popupModelKey())) {
            popupModel = (ServiceStation) args.getSerializable(PopupArgKeys.Companion.popupModelKey());
        } else if (args != null && args.containsKey(PopupArgKeys.Companion.shopIdKey())) {
            shopId = args.getLong(PopupArgKeys.Companion.shopIdKey(), 0);
        } else {
            throw new IllegalStateException("Pass repair shop ID or PopupModel");
        }

        if (args.containsKey(AdvertShopActivity.Companion.getLocationKey())) {
            location = args.getParcelable(AdvertShopActivity.Companion.getLocationKey());
        } else {
            throw new IllegalStateException("ILocation must be passed");
        }

        if (args != null && args.containsKey("isNavigatingOrOverview")) {
            navigatingOrOverview = args.getBoolean("isNavigatingOrOverview");
        }
    }

    private void restoreFragment() {
        fragment = getSupportFragmentManager().findFragmentByTag("RepairShopDetailsFragment");
    }

    /**
     * navigatingOrOverview is read at creation time, so setNavigatingOrOverview affects the
     * fragment only if it is called before onShopLoaded.
     */
    private void createFragment() {
        fragment = RepairShopDetailsFactory.create(popupModel, location, navigatingOrOverview);
    }

    @Override
    public void error(final int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShopLoaded(final ServiceStation model) {
        popupModel = model;
        createFragment();
        showFragment();
    }

    @Override
    public void setNavigatingOrOverview(final boolean is) {
        navigatingOrOverview = is;
    }

    private void startPresenter() {
        presenter = new RepairShopPresenterImpl(this, this);
        presenter.initialize();
        presenter.loadShop(shopId);
    }

    private void showFragment() {
        if (fragment != null) {
            // replace drops any fragment already in the frame, and the tag lets restoreFragment
            // find it after recreation; the commit runs asynchronously.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame, fragment, "RepairShopDetailsFragment")
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (popupModel != null) {
            outState.putSerializable(PopupArgKeys.Companion.popupModelKey(), popupModel);
        }
        if (location != null) {
            outState.putParcelable(AdvertShopActivity.Companion.getLocationKey(), location);
        }
        // Zero is treated as no id and is not saved.
        if (shopId != 0) {
            outState.putLong(PopupArgKeys.Companion.shopIdKey(), shopId);
        }
        outState.putBoolean("isNavigatingOrOverview", navigatingOrOverview);
    }

    @Override
    protected void onStop() {
        // presenter exists only when onCreate took the shop-id path.
        if (presenter != null) {
            presenter.uninitialize();
        }
        super.onStop();
    }
}
