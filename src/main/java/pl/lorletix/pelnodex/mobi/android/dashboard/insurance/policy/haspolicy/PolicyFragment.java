/*
 * Lists insurance policies in a RecyclerView and handles the per-row actions the adapter reports.
 * Those actions are dialing a phone number, opening or installing the Yu app, opening the policy
 * document, showing details and filling in data. The list arrives as a Parcelable list in the
 * arguments through newInstance and is read in onCreate. onViewCreated then hides the add button
 * if any policy has the PELNODEX_SCAN source and attaches the adapter with the shared
 * actionListener. The add button hands control to the parent fragment, which must be a
 * PolicyHostFragment.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.policy.haspolicy;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.UserSession;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.DashboardPolicySourceType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.IPolicy;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy.PolicyInsuranceDetailActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy.PolicyInsurancePreviewActivity;
import pl.lorletix.libraries.actions.utils.PDFDownloader;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;
import app.dashboard.power.LayoutManagerFactory;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.policy.PolicyAdapter;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.policy.PolicyHostFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.YuFillDataActivity;

public class PolicyFragment extends BaseFragment {
    public static final String TAG = "PolicyFragment";
    public static final String KEY_POLICIES = "policies";
    /**
     * Used by onCallClick through ACTION_DIAL, which only fills in the dialer and leaves placing
     * the call to the user.
     */
    private static final String YU_PHONE_NUMBER = "555 010 010";
    /**
     * Package id used both to look up the installed app's launch intent and to build its store
     * link.
     */
    private static final String YU_PACKAGE_NAME = "pl.lsnova.yu";

    @BindView(R.id.policiesRecyclerView)
    RecyclerView policyRecycler;
    @BindView(R.id.addButtonLayout)
    LinearLayout addButtonLayout;

    /**
     * Starts empty so the loop in onViewCreated has a list even without arguments. onCreate
     * replaces it with the list from the arguments.
     */
    private List<IPolicy> policies = new ArrayList<>();
    private PolicyAdapter adapter;
    /**
     * Replaced with a new downloader each time a PDF document is opened.
     */
    private PDFDownloader downloader;
    /**
     * One listener shared by every row; each callback receives the policy of the row that was
     * tapped.
     */
    private PolicyAdapter.PolicyActionListener actionListener = new PolicyAdapter.PolicyActionListener() {
        @Override
        public void onCallClick(IPolicy policy) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + YU_PHONE_NUMBER));
            startActivity(intent);
        }

        @Override
        public void onOpenYuClick(IPolicy policy) {
            Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage(YU_PACKAGE_NAME);
            // The app opens only if a launch intent exists and at least one activity resolves it
            // with MATCH_DEFAULT_ONLY. Otherwise the store page opens through ACTION_VIEW on the
            // web link built from the package id.
            if (launchIntent != null && getContext().getPackageManager().queryIntentActivities(launchIntent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                startActivity(launchIntent);
            } else {
                Intent yuAppPlayStoreIntent = new Intent(Intent.ACTION_VIEW);
                yuAppPlayStoreIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + YU_PACKAGE_NAME));
                startActivity(yuAppPlayStoreIntent);
            }
        }

        @Override
        public void onPolicyDocumentClick(IPolicy policy) {
            // Only PELNODEX_SCAN and YU are handled, so a tap on a policy with any other source
            // type does nothing.
            switch (policy.getDashboardPolicySourceType()) {
                case PELNODEX_SCAN:
                    // Scanned policies open in a preview activity looked up by the policy's URL
                    // hash. The result goes to the host activity.
                    PolicyInsurancePreviewActivity.startForResult(getActivity(), 8312, policy.getPolicyUrlHash(),
                            UserSession.getInstance());
                    break;
                case YU:
                    // The check is case-sensitive and looks at the URL's end only. A URL ending
                    // ".../doc.pdf" is downloaded through the system DownloadManager.
                    // ".../doc.PDF" or ".../doc.html" shows the short toast instead.
                    if (policy.getPolicyUrl().endsWith("pdf")) {
                        downloader = new PDFDownloader(getActivity(), (DownloadManager) AppContext.getContext()
                                .getSystemService(Context.DOWNLOAD_SERVICE));
                        downloader.downloadFile(policy.getPolicyUrl());
                    } else {
                        Toast.makeText(getActivity(), R.string.yu_no_pdf_2, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }

        @Override
        public void onPolicyDetailsClick(IPolicy policy) {
            PolicyInsuranceDetailActivity.startForResult(getActivity(), 12334, policy, UserSession.getInstance());
        }

        @Override
        public void onFillDataClick(IPolicy policy) {
            Intent intent = new Intent(getActivity(), YuFillDataActivity.class);
            intent.putExtra("hestiaOfferId", policy.getHestiaOfferId());
            // Started on the host activity, so the result is delivered there rather than to this
            // fragment.
            getActivity().startActivityForResult(intent, 7777);
        }
    };

    public static PolicyFragment newInstance(List<IPolicy> policies) {
        PolicyFragment fragment = new PolicyFragment();
        Bundle args = new Bundle();
        // The raw cast requires the caller to pass an actual ArrayList of Parcelable policies. Any
        // other List implementation throws ClassCastException here.
        args.putParcelableArrayList(KEY_POLICIES, (ArrayList) policies);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            policies = getArguments().getParcelableArrayList(KEY_POLICIES);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_policy, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hide the add button when a Pelnodex-scanned policy is already present
        for (IPolicy policy : policies) {
            if (policy.getDashboardPolicySourceType() == DashboardPolicySourceType.PELNODEX_SCAN) {
                addButtonLayout.setVisibility(View.GONE);
                break;
            }
        }
        LinearLayoutManager layoutManager = LayoutManagerFactory.createLayoutManager(getActivity());
        // The adapter receives the same list object held in policies, together with the shared
        // actionListener.
        adapter = new PolicyAdapter(policyRecycler, getActivity(), policies, actionListener);
        policyRecycler.setLayoutManager(layoutManager);
        policyRecycler.setAdapter(adapter);
        // With nested scrolling off, the list scrolls along with an enclosing scrolling parent
        // instead of on its own.
        policyRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Invoked through the click listener set by the view binding. The cast needs the parent
     * fragment to be a PolicyHostFragment, otherwise it throws.
     */
    @OnClick(R.id.addPolicyButton)
    public void onPolicyAddClick() {
        ((PolicyHostFragment) getParentFragment()).showAddPolicy();
    }
}
