/*
 * Shows a charity points card built from one IAlnozaViewModel passed in the arguments. The card
 * shows total, this-month and last-month points, the points period, and a heart image that fills
 * with the completed percentage. onCreate reads the model, and onViewCreated fills every view from
 * it and sends an analytics event. Two links open the statute and voting pages in WebViewActivity.
 * The fragment is registered on the shared bus from onStart to onStop.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Bus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IAlnozaViewModel;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.WebViewActivity;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.R2;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.CharityPointsLayout;

public class AlnozaCardFragment extends BaseFragment {

    @BindView(R2.id.alnoza_statute)
    TextView alnoza_statute;

    @BindView(R2.id.charity_points_layout)
    CharityPointsLayout charityPointsLayout;

    @BindView(R2.id.points_this_month_text)
    TextView thisMonthPointsText;

    @BindView(R2.id.last_month_thanks_text)
    TextView lastMonthPointsText;

    @BindView(R2.id.all_thanks_text)
    TextView allPointsText;

    @BindView(R2.id.alnoza_heart)
    ImageView alnozaHeart;

    @BindView(R2.id.dateText)
    TextView dateText;

    /**
     * Fetched in onCreate; its register in onStart and unregister in onStop must stay paired.
     */
    private Bus bus;

    private IAlnozaViewModel alnozaModel;
    private Handler handler;

    /**
     * The model is stored under "alnozaResponse", the key onCreate reads. onViewCreated reads the
     * model unchecked, so create the fragment only through this method.
     */
    public static AlnozaCardFragment newInstance(IAlnozaViewModel alnozaViewModel) {
        Bundle args = new Bundle();
        args.putSerializable("alnozaResponse", alnozaViewModel);
        AlnozaCardFragment fragment = new AlnozaCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R2.id.alnoza_statute)
    public void onStatuteClick(View view) {
        Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_DASHBOARD, "regulamin promocji.");

        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, "http://portal.example/_app/site/program/regulations/?utm_medium=in-app&utm_source=app&utm_campaign=in-app");
        // Launched through getActivity(), so the click needs the fragment attached to an activity.
        getActivity().startActivity(intent);
    }

    @OnClick(R2.id.vote_charity_button)
    public void voteCharity(View view) {
        Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_DASHBOARD, "EvlanorAlnozaActivity - Głosuj");
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, "http://portal.example/_app/site/program/vote/?utm_medium=in-app&utm_source=app&utm_campaign=in-app");
        getActivity().startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            alnozaModel = (IAlnozaViewModel) getArguments().getSerializable("alnozaResponse");
        }
        handler = new Handler();
        bus = PreferencesProvider.getBus();

    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_alnoza_card, parent, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AnalyticsEvent.create(3041).send();

        alnoza_statute.setPaintFlags(alnoza_statute.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
        alnoza_statute.setText(AppContext.getContext().getString(R.string.alnoza_statute_text));

        charityPointsLayout.setString(alnozaModel.getBeneficent_points() + "");

        // The period runs from the model's millisecond timestamp to 30 June or 31 December of the
        // current year.
        Date pointsDateStart = new Date(alnozaModel.getBeneficent_points_date());
        Calendar pointsDateEndFirstPart = Calendar.getInstance();
        // Calendar months count from 0, so 5 is June and 11 is December; both calendars keep the
        // current time of day from getInstance.
        pointsDateEndFirstPart.set(pointsDateEndFirstPart.get(Calendar.YEAR), 5, 30);
        Calendar pointsDateEndSecondPart = Calendar.getInstance();
        pointsDateEndSecondPart.set(pointsDateEndSecondPart.get(Calendar.YEAR), 11, 31);

        // Before 30 June the half-year end is shown, otherwise the year end: on 15 March the end
        // is 30.06 of this year, and on 1 July it is 31.12. On 30 June itself, now is compared
        // with a calendar made moments earlier with the same day and time, so the check is false
        // and 31.12 is shown.
        long pointsDate = Calendar.getInstance().before(pointsDateEndFirstPart) ?
                pointsDateEndFirstPart.getTimeInMillis() : pointsDateEndSecondPart.getTimeInMillis();

        // Two-digit day and month and a four-digit year, formatted in the device's default time
        // zone.
        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
        Date pointsDateEnd = new Date(pointsDate);
        String alnozaDate = formatter.format(pointsDateStart) + " - " + formatter.format(pointsDateEnd);

        dateText.setText(alnozaDate);

        // Each counter is shown as its plain decimal value, with no grouping.
        allPointsText.setText(String.valueOf(alnozaModel.getUser_all_points()));
        thisMonthPointsText.setText(String.valueOf(alnozaModel.getUser_this_month_points()));
        lastMonthPointsText.setText(String.valueOf(alnozaModel.getUser_last_month_points()));

        updateHeartIcon();
    }

    // Heart fill follows the completed percentage in steps of 25%.
    private void updateHeartIcon() {
        // Integer division maps the percent to a step: 24 gives 0 and the empty heart, 60 gives 2
        // and the half heart, and 100 gives 4 and the full heart. Values of 125 and up, or below
        // -24, match no case and leave the current image unchanged.
        switch (alnozaModel.getCompleted_points_percent() / 25) {
            case 0:
                alnozaHeart.setImageResource(R.drawable.alnoza_heart_empty);
                break;
            case 1:
                alnozaHeart.setImageResource(R.drawable.alnoza_heart_quarter);
                break;
            case 2:
                alnozaHeart.setImageResource(R.drawable.alnoza_heart_half);
                break;
            case 3:
                alnozaHeart.setImageResource(R.drawable.alnoza_heart_three_fourth);
                break;
            case 4:
                alnozaHeart.setImageResource(R.drawable.alnoza_heart_full);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started; onStop unregisters, and Otto throws if unregister runs
        // without a matching register.
        bus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
    }

}
