/*
 * Hosts one school-action screen. Its arguments choose which module fragment goes into an inner
 * container and may carry the model for it. onCreate reads those arguments and prepares a resign
 * dialog, reusing one the fragment manager restored. onViewCreated underlines the links, sends an
 * analytics event and commits the chosen child. Clicks open the coupon screen, the rules or info
 * web pages, or the resign dialog, and in landscape the options menu routes to the same handlers;
 * child modules call back through showFragment and setRefreshing.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.event;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.ISchoolActionProtobufModel;
import pl.lorletix.libraries.network.model.bigdata.StatementType;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.WebViewActivity;
import app.util2.OrientationUtil;
import app.config.build.UserAccountStore;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.activity.DashboardActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;
import app.dashboard.resign.ResignDialogFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.SchoolActionsHost;

public class SchoolEventFragment extends BaseFragment implements SchoolEventContainer {
    public static final String EVENT_MODULE_ID_KEY = "event_module_id";
    public static final String EVENT_MODEL_KEY = "event_model";

    /**
     * Module ids read from EVENT_MODULE_ID_KEY and matched in onViewCreated; each one maps to
     * exactly one child fragment.
     */
    public static final int JOIN_TYPE = 0;
    public static final int TIMER_TYPE = 1;
    public static final int PASSING_TYPE = 2;
    public static final int EMPTY_TYPE = 3;
    public static final int PRIZE_TYPE = 4;
    public static final int END = 5;
    public static final String TAG = "SCHOOL_EVENT";

    private static final String RULES_URL = "https://info.example/safe-school-rules";
    private static final String INFO_URL = "https://info.example/safe-school";

    @BindView(2131427939)
    Button couponButton;

    @BindView(2131429069)
    Button moreInformationButton;

    @BindView(2131429102)
    TextView resignationText;

    @BindView(2131429109)
    TextView ruleText;

    @BindView(2131429107)
    View eventModule;

    LayoutInflater layoutInflater;

    SchoolActionsHost listener;

    ISchoolActionProtobufModel model;

    private View rootView;

    private ResignDialogFragment resignDialog;

    /**
     * Defaults to JOIN_TYPE, which is 0, so a fragment built without the module id shows the join
     * module.
     */
    private int eventId = 0;

    @OnClick(2131427939)
    public void onCouponButtonClick() {
        // Reopens DashboardActivity with extras naming the coupon pager and its sub-screen, then
        // finishes the current activity so back does not return here. getActivity must be
        // non-null, so this works only while the fragment is attached.
        Intent intent = new Intent(getActivity(), DashboardActivity.class);
        intent.putExtra("GO_TO_FRAGMENT", "CouponViewPagerFragment");
        intent.putExtra("GO_TO_SUBFRAGMENT", "EvlanorCouponFragment");
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    @OnClick(2131429109)
    public void onRuleTextClick() {
        final Intent intent = new Intent(AppContext.getContext(), WebViewActivity.class);
        // The same WebViewActivity serves both the rules link and the info link; only the URL
        // extra differs.
        intent.putExtra(WebViewActivity.EXTRA_URL, RULES_URL);
        startActivity(intent);
    }

    @OnClick(2131429069)
    public void onMoreInformationClick() {
        Intent intent = new Intent(AppContext.getContext(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, INFO_URL);
        startActivity(intent);
    }

    @OnClick(2131429102)
    public void onResignationClick() {
        // This tag must match the one onCreate looks up. Otherwise a dialog restored after
        // recreation would not be found, and a second instance would be created.
        resignDialog.show(getFragmentManager(), "ActionResignDialogFragm");
    }

    /**
     * model may be null for modules that do not need it. EVENT_MODEL_KEY then holds null, and
     * onCreate leaves the field unset.
     */
    public static SchoolEventFragment newInstance(int moduleType, ISchoolActionProtobufModel model) {
        Bundle args = new Bundle();
        args.putInt(EVENT_MODULE_ID_KEY, moduleType);
        args.putSerializable(EVENT_MODEL_KEY, model);
        SchoolEventFragment fragment = new SchoolEventFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The options menu is requested only in landscape; in portrait this code does not ask for
        // it.
        if (getResources().getConfiguration().orientation == OrientationUtil.Orientation.LANDSCAPE.getValue()) {
            setHasOptionsMenu(true);
        }
        if (getArguments() != null && getArguments().containsKey(EVENT_MODULE_ID_KEY)) {
            eventId = getArguments().getInt(EVENT_MODULE_ID_KEY);
        }
        // Checks the value rather than the key, so a key stored with null leaves model null.
        if (getArguments() != null && getArguments().getSerializable(EVENT_MODEL_KEY) != null) {
            model = (ISchoolActionProtobufModel) getArguments().getSerializable(EVENT_MODEL_KEY);
        }

        // Reuse the dialog restored by the fragment manager, if there is one
        if (savedInstanceState != null) {
            resignDialog = (ResignDialogFragment) getFragmentManager().findFragmentByTag("ActionResignDialogFragm");
            if (resignDialog == null) {
                createResignDialog();
            }
        } else {
            createResignDialog();
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_evlanor_school, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // OR-ing in the underline flag keeps the existing paint flags instead of replacing them.
        ruleText.setPaintFlags(ruleText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        resignationText.setPaintFlags(resignationText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Sent on every view creation. The card parameter is 1 when the user account store reports
        // the card and 0 otherwise.
        AnalyticsEvent.create(3401)
                .addParam("alnoza_card", UserAccountStore.INSTANCE.isUserEvlanor() ? 1 : 0)
                .send();

        // Any id outside 0 to 5 matches no case, and the inner container stays empty. The child is
        // committed on each view creation and replaces whatever the child manager holds.
        switch (eventId) {
            case JOIN_TYPE:
                showFragment(SchoolJoinFragment.newInstance());
                break;
            case TIMER_TYPE:
                showFragment(TimerSubFragment.newInstance());
                break;
            case PASSING_TYPE:
                showFragment(PassingSubFragment.newInstance(model));
                break;
            case EMPTY_TYPE:
                showFragment(EmptySubFragment.newInstance());
                break;
            case PRIZE_TYPE:
                showFragment(PrizeSubFragment.newInstance());
                break;
            case END:
                showFragment(SchoolEndSubFragment.newInstance());
                break;
        }
    }

    public void setListener(SchoolActionsHost listener) {
        this.listener = listener;
    }

    @Override
    public void showFragment(Fragment fragment) {
        // replace removes the previous module in the container before adding the new one. commit
        // is asynchronous and nothing is added to the back stack, so back does not step through
        // modules.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.evlanor_school_include_module, fragment)
                .commit();
    }

    /**
     * Shows the progress while the join module's request runs.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        // getView is non-null only between view creation and destruction, so this must not be
        // called once the view is gone.
        getView().findViewById(R.id.progress).setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    private void createResignDialog() {
        // The action type travels in the dialog's arguments, so it is restored with it when the
        // system recreates the dialog.
        resignDialog = ResignDialogFragment.FACTORY.newInstance(StatementType.ACTION_EVLANOR_SCHOOL);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_evlanor, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.more_info_button) {
            onMoreInformationClick();
        } else if (item.getItemId() == R.id.statement_text_underlined) {
            onRuleTextClick();
        } else if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }

        // Returns true for every item, including ones not matched above, so each menu click is
        // reported as consumed.
        return true;
    }
}
