/*
 * Supplies one step of the buy flow that a BuyStepFragment host displays. It inflates a fixed
 * layout and answers the host's queries for title, icon and submit-button resources, with no input
 * or state of its own.
 */
package x.c.h.b.a.g.o.i.i.i.contactdata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

import app.yu.dialog.BuyStepFragment;

/**
 * Buy step with no form. The submit button stays disabled, and submitting only calls
 * controller.goToNextStep().
 */
public class ContactDataFragment extends BuyStepFragment {

    /**
     * The arguments Bundle is empty but set anyway, so getArguments() is non-null for this
     * fragment.
     */
    public static ContactDataFragment newInstance() {
        Bundle args = new Bundle();

        ContactDataFragment fragment = new ContactDataFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_yu_contact_data, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public boolean isButtonEnabled() {
        return false;
    }

    @Override
    public String getSubtitle() {
        // Returns an empty string rather than null, so the host gets no subtitle text for this
        // step.
        return "";
    }

    @Override
    public void submitForm() {
        controller.goToNextStep();
    }

    @Override
    public int getIconResId() {
        return R.string.yu_back_button;
    }

    @Override
    public int getSubmitButtonResId() {
        return R.string.yu_begin_button;
    }

    @Override
    public int getTitleResId() {
        return R.string.yu_title;
    }
}
