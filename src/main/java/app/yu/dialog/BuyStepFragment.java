/*
 * Base class for one step of the buy flow. On attach it takes its host as the controller. Once its
 * view exists, it pushes its title, subtitle, icon, button label and visibility flags to that
 * controller through getters that subclasses override, so subclasses only supply values. Steps
 * also share enter and exit animations, a price-change dialog helper and a verification-error
 * toast.
 */
package app.yu.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public abstract class BuyStepFragment extends Fragment {

    /**
     * Set in onAttach and null until then; onViewCreated and showPriceChangeDialog depend on it
     * being set.
     */
    public BuyController controller;

    public abstract void submitForm();

    // Called when the server rejects the submitted form as invalid; a step that validates its form
    // overrides it.
    public void onValidationError() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host does not implement BuyController, because view setup and the
        // dialog helper both call through it.
        if (context instanceof BuyController)
            controller = (BuyController) context;
        else
            throw new IllegalStateException("Activity must implement YuBuyController");
    }

    public void showPriceChangeDialog() {
        PriceCanChangeDialogFragment dialogFragment = new PriceCanChangeDialogFragment();
        dialogFragment.show(getChildFragmentManager(), "PriceCanChangeDialog");
        controller.setPriceChangeShown(true);
    }

    public void showVerificationError() {
        Toast.makeText(getContext(), "Błąd weryfikacji. Sprawdź wszystkie pola i spróbuj ponownie", Toast.LENGTH_SHORT).show();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Ignores transit and nextAnim, so every step uses the same pair of animations, chosen
        // only by direction.
        if (enter) {
            return AnimationUtils.loadAnimation(getContext(), R.anim.fragment_in);
        } else {
            return AnimationUtils.loadAnimation(getContext(), R.anim.fragment_out);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        controller.setTitleResId(getTitleResId());
        controller.setSubtitle(getSubtitle());
        // Toolbar visibility follows isBackEnabled and subtitle visibility follows
        // isToolbarVisible, so overriding either getter changes the other element.
        controller.setToolbarVisible(isBackEnabled());
        controller.setIconResId(getIconResId());
        controller.setNavigationVisible(isNavigationVisible());
        controller.setButtonTextResId(getSubmitButtonResId());
        controller.setSubtitleVisible(isToolbarVisible());
        controller.setButtonEnabled(isButtonEnabled());
        controller.setScrollEnabled(isScrollEnabled());
    }

    public abstract int getTitleResId();

    public abstract String getSubtitle();

    public abstract int getIconResId();

    public abstract int getSubmitButtonResId();

    public boolean isToolbarVisible() {
        return true;
    }

    public boolean isBackEnabled() {
        return true;
    }

    public boolean isNavigationVisible() {
        return true;
    }

    public boolean isButtonEnabled() {
        return true;
    }

    public boolean isScrollEnabled() {
        return false;
    }


}
