/*
 * Screen that lists current engine trouble codes passed in through its arguments. newInstance
 * stores the list. In onCreateView a non-empty list gets an adapter with this fragment as its
 * StringListener; otherwise the screen shows the empty text and hides the clear button. A row's
 * search tap arrives in onMessage, which replaces the container with a search page for that code.
 * The clear button adds the clear-history confirmation on top. Both transactions go on the back
 * stack, so back returns here.
 */
package obd.errors.ui;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.chart.StringListener;

import pl.lorletix.features.connectui.R;
import pl.lorletix.libraries.connect.obd.model.ObdTroubleCode;

/**
 * This fragment represents the list of the errors
 */
public class ObdEngineErrorListFragment extends Fragment implements StringListener {

    public static String TAG = "ObdEngineErrorListFragment";



    private RecyclerView errorList;
    private View contentView;
    private ObdEngineErrorAdapter adapter;
    private Context context;
    private Button clearErrorButton;
    private TextView emptyStateText;

    public static ObdEngineErrorListFragment newInstance(ArrayList<ObdTroubleCode> list) {
        final Bundle args = new Bundle();
        // This key must match the one read back in onCreateView.
        args.putSerializable("error_code_list", list);
        final ObdEngineErrorListFragment fragment = new ObdEngineErrorListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onMessage(String message) {
        ObdErrorFragment obdErrorFragment = ObdErrorFragment.newInstance(message);
        FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
        // replace takes this list out of frame_container, whereas the clear listener's add keeps
        // it underneath.
        transaction.replace(R.id.frame_container, obdErrorFragment, ObdErrorFragment.TAG);
        // A named back-stack entry lets back return to this list.
        transaction.addToBackStack(ObdErrorFragment.TAG);
        transaction.commit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved for the layout manager built in onCreateView.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        contentView = inflater.inflate(R.layout.obd_engine_error_list_fragment, container, false);
        errorList = (RecyclerView) contentView.findViewById(R.id.odb_error_list);
        emptyStateText = (TextView) contentView.findViewById(R.id.empty_state);
        clearErrorButton = (Button) contentView.findViewById(R.id.clear_error_button);
        clearErrorButton.setOnClickListener(clearErrorClickListener);

        // A null or zero-size list takes the empty-state branch, and the adapter is then never
        // created.
        if (getArguments().getParcelableArrayList("error_code_list")!=null && getArguments().getParcelableArrayList("error_code_list").size()>0) {
            adapter = new ObdEngineErrorAdapter(getArguments().getParcelableArrayList("error_code_list"), this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            errorList.setLayoutManager(layoutManager);
            // With a fixed size, RecyclerView can skip re-measuring itself when item content
            // changes.
            errorList.setHasFixedSize(true);
            // With nested scrolling off, the list does not pass its scrolls to a nested-scrolling
            // parent.
            errorList.setNestedScrollingEnabled(false);
            errorList.setAdapter(adapter);
        }else{
            emptyStateText.setVisibility(View.VISIBLE);
            // With nothing to clear, the clear button is hidden.
            clearErrorButton.setVisibility(View.GONE);
        }

        return contentView;
    }

    private View.OnClickListener clearErrorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
            // add rather than replace leaves the error list's view under the confirmation screen.
            transaction.add(R.id.frame_container, new ObdClearEngineHistoryFragment(), ObdClearEngineHistoryFragment.TAG);
            transaction.addToBackStack(ObdClearEngineHistoryFragment.TAG);
            transaction.commit();
        }
    };
}
