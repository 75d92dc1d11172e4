/*
 * Shown once the user has joined the coffee action. It offers two web pages, a resign dialog for
 * ACTION_COFFEE and a jump to the dashboard's coupon screen. A CoffeeJoinedPresenterImpl is built
 * in onCreate with this fragment as its view, initialized in onStart and uninitialized in onStop.
 * Through openFragment it can put a fragment into content_frame. In landscape an options menu
 * repeats the two page links and adds a home item that finishes the activity.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import pl.lorletix.libraries.network.model.bigdata.StatementType;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.WebViewActivity;
import app.util2.OrientationUtil;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.activity.DashboardActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;
import app.dashboard.resign.ResignDialogFragment;

public class CoffeeJoinedFragment extends BaseFragment implements CoffeeJoinedContract, CoffeeJoinedContracts.CoffeeJoinedView {


    public static final String TAG = "CoffeJoinedFragment";
    @BindView(R.id.coffe_statue)
    TextView coffeStatue;
    @BindView(R.id.more_info_button)
    CardView moreInfoButton;
    @BindView(R.id.cancelAction)
    TextView cancelAction;

    @BindView(R.id.coupons_button)
    CardView couponsButton;

    private CoffeeJoinedContracts.CoffeeJoinedPresenter presenter;
    /**
     * Resign dialog for ACTION_COFFEE. onCreate either reuses the restored instance or builds a
     * new one.
     */
    private ResignDialogFragment actionDialog;

    public static CoffeeJoinedFragment newInstance() {


        CoffeeJoinedFragment coffeeJoinedFragment = new CoffeeJoinedFragment();
        coffeeJoinedFragment.setArguments(new Bundle());

        return coffeeJoinedFragment;

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only landscape turns on the options menu, so onCreateOptionsMenu and
        // onOptionsItemSelected take effect only in that orientation.
        if(getResources().getConfiguration().orientation == OrientationUtil.Orientation.LANDSCAPE.getValue()){
            setHasOptionsMenu(true);
        }
        // Built once per fragment instance. onStart and onStop then pair initialize with
        // uninitialize around it.
        presenter = new CoffeeJoinedPresenterImpl(this);

        // Reuse the resign dialog restored by the fragment manager, if there is one.
        if (savedInstanceState != null) {
            // The tag must match the one that onCancelAction passes to show, or the restored
            // dialog is not found.
            actionDialog = (ResignDialogFragment) getFragmentManager().findFragmentByTag("ActionResignDialogFragm");
            // Null when the dialog was not showing at the time state was saved, so a new one is
            // built.
            if (actionDialog == null) {
                createActionDialog();
            }
        } else {
            createActionDialog();
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coffee_joined, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // OR keeps the existing paint flags and adds an underline to both text links.
        coffeStatue.setPaintFlags(coffeStatue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        cancelAction.setPaintFlags(cancelAction.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.initialize();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.uninitialize();
    }

    /**
     * replace removes whatever fragment content_frame already holds. commit schedules the change
     * rather than applying it immediately.
     */
    @Override
    public void showContentFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment)
                .commit();
    }

    @OnClick(R.id.coffe_statue)
    public void onCoffeeStatueClick() {
        // Opens the fixed page URL in WebViewActivity. The landscape menu also calls this method.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL,
                "http://www.app.example/alnoza/info/regulamin-zmeczony-odpocznij?utm_medium=in-app&utm_source=exampleapp&utm_campaign=example-in-app");
        getActivity().startActivity(intent);
    }

    /**
     * Opens a different fixed page URL through the same WebViewActivity extra. The landscape menu
     * also calls this method.
     */
    @OnClick(R.id.more_info_button)
    public void onMoreInfoClick() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL,
                "http://www.app.example/alnoza/info/zmeczony-odpocznij?utm_medium=in-app&utm_source=exampleapp&utm_campaign=example-in-app");
        getActivity().startActivity(intent);
    }

    /**
     * Runs on a fresh create, and on recreation when the fragment manager holds no dialog under
     * the tag.
     */
    private void createActionDialog() {
        // The dialog is told which action to resign from.
        actionDialog = ResignDialogFragment.FACTORY.newInstance(StatementType.ACTION_COFFEE);
    }

    @OnClick(R.id.cancelAction)
    public void onCancelAction(View view) {
        // Each tap shows the same dialog instance under the tag that onCreate looks up after
        // recreation.
        actionDialog.show(getFragmentManager(), "ActionResignDialogFragm");
    }

    @Override
    public void openFragment(Fragment fragment) {
        showContentFragment(fragment);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Items from menu_evlanor are added before the superclass contributes its own.
        inflater.inflate(R.menu.menu_evlanor, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The branches compare the item id with view ids, so the menu items must use those ids to
        // reach the page links. The method returns true for every item, so unmatched items are
        // also treated as handled.
        if(item.getItemId() == R.id.more_info_button)
            onMoreInfoClick();
        else if(item.getItemId() == R.id.statement_text_underlined)
            onCoffeeStatueClick();
        else if(item.getItemId() == android.R.id.home)
            getActivity().finish();
        return true;
    }

    @OnClick(R.id.coupons_button)
    public void onCouponClick() {
        // The extras name the target screen and sub-screen by string for DashboardActivity to
        // read. finish() then closes this activity, so going back does not return here.
        Intent intent = new Intent(getActivity(), DashboardActivity.class);
        intent.putExtra("GO_TO_FRAGMENT", "CouponViewPagerFragment");
        intent.putExtra("GO_TO_SUBFRAGMENT", "EvlanorCouponFragment");
        getActivity().startActivity(intent);
        getActivity().finish();
    }
}
