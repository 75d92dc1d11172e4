/*
 * Base for the OBD setup step screens: it holds the shared next button, message container and
 * error title and description views, and once the view exists it sends every next-button click to
 * the subclass's onNextClicked. Subclasses supply only what their step does on next.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import pl.lorletix.pelnodex.mobi.android.common.ui.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public abstract class ObdStepFragment extends BaseFragment {

    @BindView(R.id.next_button)
    protected Button btnNext;
    @BindView(R.id.messageContainer)
    protected RelativeLayout rlMessageContainer;
    @BindView(R.id.error_title)
    protected TextView tvErrorTitle;
    @BindView(R.id.error_description)
    protected TextView tvErrorDescription;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // btnNext must already be bound here, because the listener is attached right after the
        // superclass setup.
        btnNext.setOnClickListener(nextClickListener);
    }

    View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onNextClicked();
        }
    };

    protected abstract void onNextClicked();
}
