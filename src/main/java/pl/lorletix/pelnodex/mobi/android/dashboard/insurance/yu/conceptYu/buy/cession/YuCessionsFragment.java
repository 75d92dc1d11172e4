/*
 * Shows a buy-flow step listing the current cession, whose name is the offer's title from
 * buyController. Tapping the row, or picking Edit in the options popup, opens YuAddCessionActivity
 * with that title and the helpline flag. Remove sets the offer's title to an empty string and
 * hands the offer to buyController.updateOffer. Submitting forwards the offer unchanged to
 * onStepCompleted.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.cession;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import pl.lorletix.pelnodex.mobi.android.common.yu.models.InsuranceOffer;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.BuyStepFragment;

public class YuCessionsFragment extends BuyStepFragment {

    /**
     * The bound view fields are set by the binding in onCreateView and set back to null by unbind
     * in onDestroyView. They are only valid between those two calls.
     */
    @BindView(R.id.cessionRow)
    RelativeLayout cessionRow;

    @BindView(R.id.cessionNameText)
    TextView cessionNameText;

    @BindView(R.id.optionsButton)
    LinearLayout optionsButton;

    @BindView(R.id.optionsImage)
    ImageView optionsImage;

    Unbinder unbinder;

    public static YuCessionsFragment newInstance() {
        Bundle args = new Bundle();

        YuCessionsFragment fragment = new YuCessionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yu_cessions, container, false);
        // The Unbinder returned here is what onDestroyView calls to release the four view fields
        // and the two click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reads the offer after binding, so cessionNameText is already set. The offer's title is
        // copied into the text view once per view creation.
        InsuranceOffer offer = buyController.getOffer();
        cessionNameText.setText(offer.getTitle());
    }

    @Override
    public int getBackButtonLabel() {
        return R.string.yu_back_button;
    }

    @Override
    public int getNextButtonLabel() {
        return R.string.yu_next_button;
    }

    @Override
    public String getStepsText() {
        return getString(R.string.exhibit_car_steps, 3, 5);
    }

    @Override
    public int getTitleResId() {
        return R.string.yu_cession_bar_title;
    }

    @Override
    public void submitOffer() {
        InsuranceOffer offer = buyController.getOffer();
        buyController.onStepCompleted(offer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super.onDestroyView. Once this runs, any later access to the bound fields
        // sees null.
        unbinder.unbind();
    }

    @OnClick(R.id.optionsButton)
    public void onMoreClicked() {
        // Anchoring the popup to optionsImage places the menu at the icon inside optionsButton. A
        // new popup and menu are built on every tap.
        PopupMenu popupMenu = new PopupMenu(getContext(), optionsImage);
        addOptionItems(popupMenu.getMenu());
        popupMenu.show();
    }

    @OnClick(R.id.cessionRow)
    public void onViewClicked() {
        // The row tap and the Edit menu item both lead to openCessionEditor, so the two paths send
        // identical extras.
        openCessionEditor();
    }

    private void addOptionItems(Menu menu) {
        // Adds Edit and then Remove, with default item ids. The listeners are method references,
        // so no item-id switch is needed.
        menu.add(R.string.edit_text).setOnMenuItemClickListener(this::onEditSelected);
        menu.add(R.string.remove_text).setOnMenuItemClickListener(this::onRemoveSelected);
    }

    private boolean onEditSelected(MenuItem item) {
        openCessionEditor();

        // Returning true marks the menu click as handled.
        return true;
    }


    private boolean onRemoveSelected(MenuItem item) {
        InsuranceOffer offer = buyController.getOffer();
        // Removing a cession is done by overwriting the title, which is the value this screen
        // shows and sends as editing_bank. The offer object itself is kept and passed to
        // updateOffer.
        offer.setTitle("");
        buyController.updateOffer(offer);
        return true;
    }

    private void openCessionEditor() {
        Intent intent = new Intent(getActivity(), YuAddCessionActivity.class);
        // Sends the current title as editing_bank, which is what separates this launch from the
        // one in YuCessionFragment. The request code 1232 is shared with that fragment.
        intent.putExtra("editing_bank", buyController.getOffer().getTitle());
        intent.putExtra("infolinia_active", buyController.isHelplineActive());
        getActivity().startActivityForResult(intent, 1232);
    }

}
