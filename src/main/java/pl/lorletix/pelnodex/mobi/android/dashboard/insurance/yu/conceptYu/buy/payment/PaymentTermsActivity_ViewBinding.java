/*
 * Binds the payment-terms activity to its views. Two fields are looked up by id, and the close and
 * contact buttons get click listeners that forward to the activity's handler methods. The
 * single-argument constructor searches the whole window decor view. unbind drops the fields,
 * detaches both listeners and forgets the button views, and it throws if called twice.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.payment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class PaymentTermsActivity_ViewBinding implements Unbinder {
    private PaymentTermsActivity target;

    /**
     * These button views are kept only so that unbind can remove the listeners attached in the
     * constructor.
     */
    private View closeButtonView;
    private View contactButtonView;

    @UiThread
    public PaymentTermsActivity_ViewBinding(PaymentTermsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentTermsActivity_ViewBinding(final PaymentTermsActivity target, View source) {
        this.target = target;

        View view;
        target.sumPrizeText = Utils.findRequiredViewAsType(source, R.id.sumPrizeText, "field 'sumPrizeText'", TextView.class);
        target.termsRecycler = Utils.findRequiredViewAsType(source, R.id.paymentTermsRecycler, "field 'termsRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClicked'");
        closeButtonView = view;
        // DebouncingOnClickListener ignores further clicks that arrive right after one is handled,
        // so a double tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.contactButton, "method 'onContactButtonClicked'");
        contactButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onContactButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentTermsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sumPrizeText = null;
        target.termsRecycler = null;

        // Removing the listeners releases the anonymous classes, which hold the activity through
        // target.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        contactButtonView.setOnClickListener(null);
        contactButtonView = null;
    }
}
