/*
 * Binds fragment_yu_payment_progress, whose root must be a RelativeLayout, to its two required
 * Buttons. inflate passes the inflated root to bind, which looks up yu_purchase_action then
 * yu_secondary_action and throws on the first one missing.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuPaymentProgressBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final Button yuPurchaseAction;

    @NonNull
    public final Button yuSecondaryAction;

    private YuPaymentProgressBinding(@NonNull RelativeLayout rootView,
            @NonNull Button yuPurchaseAction, @NonNull Button yuSecondaryAction) {
      this.root = rootView;
      this.yuPurchaseAction = yuPurchaseAction;
      this.yuSecondaryAction = yuSecondaryAction;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return root;
    }

    @NonNull
    public static YuPaymentProgressBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static YuPaymentProgressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is done after inflation so bind always receives the layout's own root;
      // attachToParent true needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_yu_payment_progress, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static YuPaymentProgressBinding bind(@NonNull View rootView) {
      int id;
      // If yu_purchase_action is missing, the break happens at once and yu_secondary_action is
      // never checked. id then still holds R.id.yu_purchase_action for the message below.
      missingId: {
        id = R.id.yu_purchase_action;
        Button yuPurchaseAction = (Button) rootView.findViewById(id);
        if (yuPurchaseAction == null) {
          break missingId;
        }

        id = R.id.yu_secondary_action;
        Button yuSecondaryAction = (Button) rootView.findViewById(id);
        if (yuSecondaryAction == null) {
          break missingId;
        }

        // Both buttons were found, but a root that is not a RelativeLayout still fails here with
        // ClassCastException.
        return new YuPaymentProgressBinding((RelativeLayout) rootView, yuPurchaseAction,
            yuSecondaryAction);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
