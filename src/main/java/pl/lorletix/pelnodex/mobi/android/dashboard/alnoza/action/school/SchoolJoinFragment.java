/*
 * Shows a join screen: a checkbox enables the join button, an underlined rules label opens a web
 * page, and a join tap passes a new SchoolEventFragment to the caller's listener. The school model
 * given to newInstance travels through the fragment arguments and is read back in onCreate.
 * SchoolJoinFragment_ViewBinding fills the view fields and routes the click and check callbacks to
 * the handlers here. setListener must be called before the join button is tapped.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import java.io.Serializable;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.WebViewActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.event.SchoolEventFragment;

public class SchoolJoinFragment extends BaseFragment {

    @BindView(R.id.evlanor_join)
    Button accept;
    @BindView(R.id.evlanor_join_school_rules_accept)
    AppCompatCheckBox checkBox;
    @BindView(R.id.evlanor_join_school_rules_info)
    TextView rules;

    /**
     * Set only through setListener and used in onJoinClick without a null check, so a join tap
     * before setListener throws NullPointerException.
     */
    SchoolJoinListener listener;
    /**
     * Filled in onCreate from the "school_model" argument, so it is restored when the system
     * re-creates the fragment.
     */
    Serializable schoolModel;

    /**
     * Puts the model in the arguments bundle rather than a field because the framework keeps
     * arguments across fragment re-creation and plain fields are lost; onCreate reads back the
     * same "school_model" key.
     */
    public static SchoolJoinFragment newInstance(Serializable schoolModel) {
        final Bundle args = new Bundle();
        args.putSerializable("school_model", schoolModel);
        SchoolJoinFragment fragment = new SchoolJoinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without newInstance has no arguments, and schoolModel then stays null.
        if (getArguments() != null) {
            schoolModel = getArguments().getSerializable("school_model");
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_evlanor_school_join, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ORs the underline flag into the existing paint flags so any other flags already on the
        // rules label are kept.
        rules.setPaintFlags(rules.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnCheckedChanged(R.id.evlanor_join_school_rules_accept)
    public void onCheckedChanged() {
        // The join button's enabled state follows the checkbox on each change; the listener fires
        // only on changes, so the state before the first toggle comes from the layout.
        if (checkBox.isChecked()) {
            accept.setEnabled(true);
        } else {
            accept.setEnabled(false);
        }
    }

    @OnClick(R.id.evlanor_join)
    public void onJoinClick() {
        // The listener decides where to show the event screen; this fragment does no navigation
        // itself.
        listener.onEventSelected(SchoolEventFragment.newInstance(1));
    }

    @OnClick(R.id.evlanor_join_school_rules_info)
    public void onRulesClick() {
        // Builds the intent from the application context through AppContext, puts the rules page
        // address in an extra, and starts it from this fragment.
        final Intent intent = new Intent(AppContext.getContext(), WebViewActivity.class);
        intent.putExtra("", "https://portal.example/info/regulamin-bezpieczna-szkola");
        startActivity(intent);
    }

    public void setListener(SchoolJoinListener listener) {
        this.listener = listener;
    }
}
