/*
 * Confirmation dialog that deletes one EvlanorCoupon. The coupon arrives as a Serializable
 * argument. The delete button sends its code with ServiceLevel.EVLANOR and the coupon's event type
 * through a DeleteCouponController. The button is disabled and a progress bar shown until a result
 * comes back. On error the dialog re-enables the button and shows a toast. On success it dismisses
 * itself and notifies the CouponsDialogContract listener. The controller is initialized in onStart
 * and released in onStop.
 */
package x.c.h.b.a.g.j.coupondelete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;

import androidx.annotation.Nullable;

import androidx.fragment.app.DialogFragment;

import app.dashboard.profile.code.ServiceLevel;

import java.io.Serializable;

import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class DeleteCouponDialog extends DialogFragment implements DeleteCouponView {

    private static final String ARG_COUPON = "evlanor_coupon_model";
    private EvlanorCoupon coupon;
    private ContentLoadingProgressBar progressBar;
    private View deleteButton, closeButton;
    private DeleteCouponActions presenter;
    /**
     * It must be set with setListener before a delete succeeds, because closeDialog calls it
     * without a null check.
     */
    private CouponsDialogContract listener;

    /**
     * The argument must be an EvlanorCoupon at runtime, because onCreate casts it back to that type.
     */
    public static DeleteCouponDialog newInstance(Serializable evlanorCoupon) {

        Bundle args = new Bundle();
        args.putSerializable(ARG_COUPON, evlanorCoupon);
        DeleteCouponDialog fragment = new DeleteCouponDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new controller, and with it a new request presenter, is created on each onCreate.
        presenter = new DeleteCouponController(this);
        if (getArguments() != null) {
            // With no arguments the coupon stays null, and the delete click would then throw.
            coupon = (EvlanorCoupon) getArguments().getSerializable(ARG_COUPON);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_coupon_delete, container, false);
        // requestFeature must run before the dialog's content is set, which is still true during
        // onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        deleteButton = view.findViewById(R.id.confirmDelete);
        closeButton = view.findViewById(R.id.cancelDelete);
        progressBar = view.findViewById(R.id.progressBar);

        // Doubles the bar's vertical scale; it stays hidden until a delete starts.
        progressBar.setScaleY(2f);
        progressBar.setVisibility(View.GONE);

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled to stop repeat requests while one is pending; only showDeleteError
                // enables it again.
                deleteButton.setClickable(false);
                presenter.deleteCoupon(coupon.getCode(), ServiceLevel.EVLANOR, coupon.getEvlanorEventType());
                progressBar.setVisibility(View.VISIBLE);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with uninitialize in onStop, so the request manager is released whenever the
        // dialog leaves the screen.
        presenter.initialize();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.uninitialize();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void closeDialog() {
        // The dialog is dismissed before the host is told, and the host may then finish its
        // activity.
        getDialog().dismiss();
        listener.closeDialog();
    }

    @Override
    public void showDeleteError() {
        // Posting through the button runs the view changes and the toast on the UI thread.
        deleteButton.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                deleteButton.setClickable(true);
                Toast.makeText(getActivity(), R.string.coupon_error_try_later, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void setListener(CouponsDialogContract listener) {
        this.listener = listener;
    }
}
