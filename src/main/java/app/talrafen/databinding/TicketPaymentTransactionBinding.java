/*
 * Binds fragment_ticket_payment_transaction, whose root is an APTransactionView, and exposes it
 * both through getRoot and as transactionView. bind does no child lookups, so this binding never
 * produces the missing-view error; it only checks for null and casts.
 */
package app.talrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.teldator.autopay.sdk.views.transaction.APTransactionView;
import pl.lorletix.features.talrafen.R;

public final class TicketPaymentTransactionBinding implements ViewBinding {
    @NonNull
    private final APTransactionView rootView;

    @NonNull
    public final APTransactionView transactionView;

    private TicketPaymentTransactionBinding(@NonNull APTransactionView rootView, @NonNull APTransactionView transactionView) {
        this.rootView = rootView;
        this.transactionView = transactionView;
    }

    @Override
    @NonNull
    public APTransactionView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TicketPaymentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketPaymentTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other overload, parent only lends layout parameters, and a root of another
        // class fails in bind with ClassCastException.
        View root = inflater.inflate(R.layout.fragment_ticket_payment_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketPaymentTransactionBinding bind(@NonNull View rootView) {
        // A null rootView throws NullPointerException with the message "rootView" before the cast
        // is reached.
        Objects.requireNonNull(rootView, "rootView");
        // The root view itself is the transaction view.
        APTransactionView apTransactionView = (APTransactionView) rootView;
        // Both constructor arguments are the same object, so rootView and transactionView are
        // identical references.
        return (new TicketPaymentTransactionBinding(apTransactionView, apTransactionView));
    }
}
