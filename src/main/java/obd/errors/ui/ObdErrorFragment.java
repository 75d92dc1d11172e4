/*
 * Shows web search results for a trouble code inside a WebView. newInstance stores the code as the
 * query. onCreateView builds the search URL from a localized prefix and the query, loads it, and
 * hides the progress bar when a page finishes. Pressing back while the root view has focus pops
 * the entire back stack, not just this page.
 */
package obd.errors.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import pl.lorletix.features.connectui.R;

public class ObdErrorFragment extends Fragment {

    public static String TAG = "ObdErrorFragment";
    private static final String QUERY_ARG_KEY = "google_query";

    private WebView webView;
    private View rootView;
    private String query;
    private SmoothProgressBar progressBar;

    /**
     * Setting a WebViewClient keeps link navigation inside this WebView; onPageFinished also fires
     * for pages opened later from links.
     */
    private WebViewClient webViewClient = new WebViewClient()
    {
        @Override
        public void onPageFinished(WebView view, String url){
            super.onPageFinished(view,url);
            // Guarded in case a page finishes while no progress bar reference is set.
            if(progressBar!=null)
                progressBar.setVisibility(View.GONE);
        }
    };

    private View.OnKeyListener keyListener = new View.OnKeyListener()
    {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry.
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return true;
            }
            return false;
        }
    };

    public static ObdErrorFragment newInstance(String query) {
        final Bundle args = new Bundle();
        args.putSerializable(QUERY_ARG_KEY, query);
        final ObdErrorFragment fragment = new ObdErrorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        query = (String)getArguments().getSerializable(QUERY_ARG_KEY);
        // The prefix and query are joined by a space; for query P0300 the URL ends in the prefix,
        // a space, then P0300.
        String url = "https://www.google.com/search?q="+getActivity().getResources().getString(R.string.odb_error_search_prefix)+ " "+query;
        rootView = inflater.inflate(R.layout.obd_engine_error_fragment, container, false);
        // The root must be focusable and focused to receive the key events that keyListener
        // handles.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(keyListener);
        progressBar = (SmoothProgressBar) rootView.findViewById(R.id.progressBar);
        webView = (WebView)rootView.findViewById(R.id.odb_error_webView);
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(url);

        return rootView;
    }
}
