/*
 * Binds a messages panel with two parallel slots, slot0 and slot1. Each slot has an outer
 * RelativeLayout, an inner RelativeLayout container, a text view, an action image and a close
 * image. DashboardPackBinding.bind passes the included messages view here, and the layout can also
 * be inflated on its own. The root LinearLayout is stored both as root and as messagesContainer.
 * bind resolves the ten slot views in order and throws on the first one missing.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * ViewBinding for {@code dashboardpack_messages.xml}, bound from the
 * {@code messages} view of {@link DashboardPackBinding}.
 */
public final class DashboardMessagesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * When built by bind, this is the same object as root.
     */
    @NonNull
    public final LinearLayout messagesContainer;
    /**
     * The five slot0 fields and the five slot1 fields match one to one in type, so code written
     * for one slot can address the other by swapping the prefix.
     */
    @NonNull
    public final RelativeLayout slot0;
    @NonNull
    public final ImageView slot0Action;
    @NonNull
    public final ImageView slot0Close;
    @NonNull
    public final RelativeLayout slot0Container;
    @NonNull
    public final TextView slot0Text;
    @NonNull
    public final RelativeLayout slot1;
    @NonNull
    public final ImageView slot1Action;
    @NonNull
    public final ImageView slot1Close;
    @NonNull
    public final RelativeLayout slot1Container;
    @NonNull
    public final TextView slot1Text;

    /**
     * Private; bind passes the same LinearLayout as both rootView and messagesContainer.
     */
    private DashboardMessagesBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout messagesContainer, @NonNull RelativeLayout slot0,
            @NonNull ImageView slot0Action, @NonNull ImageView slot0Close,
            @NonNull RelativeLayout slot0Container, @NonNull TextView slot0Text,
            @NonNull RelativeLayout slot1, @NonNull ImageView slot1Action,
            @NonNull ImageView slot1Close, @NonNull RelativeLayout slot1Container,
            @NonNull TextView slot1Text) {
        this.root = rootView;
        this.messagesContainer = messagesContainer;
        this.slot0 = slot0;
        this.slot0Action = slot0Action;
        this.slot0Close = slot0Close;
        this.slot0Container = slot0Container;
        this.slot0Text = slot0Text;
        this.slot1 = slot1;
        this.slot1Action = slot1Action;
        this.slot1Close = slot1Close;
        this.slot1Container = slot1Container;
        this.slot1Text = slot1Text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DashboardMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only so the inflater can make layout params; attaching happens
        // explicitly below.
        View root = inflater.inflate(R.layout.dashboardpack_messages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardMessagesBinding bind(@NonNull View rootView) {
        // The cast to LinearLayout comes before any lookup, so a root of the wrong type fails with
        // ClassCastException even when every slot view exists. id then tracks the lookup in
        // progress: if slot1Close is missing, seven lookups succeed, id holds R.id.slot1Close at
        // the throw, and slot1Container and slot1Text are never looked up.
        int id;
        // The root view itself is the messages container.
        LinearLayout rootView2 = (LinearLayout) rootView;
        id = R.id.slot0;
        // findViewById searches rootView and all of its descendants, so each slot view is found
        // however deeply it sits in the panel.
        RelativeLayout slot0 = rootView.findViewById(id);
        if (slot0 != null) {
            id = R.id.slot0Action;
            ImageView slot0Action = rootView.findViewById(id);
            if (slot0Action != null) {
                id = R.id.slot0Close;
                ImageView slot0Close = rootView.findViewById(id);
                if (slot0Close != null) {
                    id = R.id.slot0Container;
                    RelativeLayout slot0Container = rootView.findViewById(id);
                    if (slot0Container != null) {
                        id = R.id.slot0Text;
                        TextView slot0Text = rootView.findViewById(id);
                        if (slot0Text != null) {
                            id = R.id.slot1;
                            RelativeLayout slot1 = rootView.findViewById(id);
                            if (slot1 != null) {
                                id = R.id.slot1Action;
                                ImageView slot1Action = rootView.findViewById(id);
                                if (slot1Action != null) {
                                    id = R.id.slot1Close;
                                    ImageView slot1Close = rootView.findViewById(id);
                                    if (slot1Close != null) {
                                        id = R.id.slot1Container;
                                        RelativeLayout slot1Container = rootView.findViewById(id);
                                        if (slot1Container != null) {
                                            id = R.id.slot1Text;
                                            TextView slot1Text = rootView.findViewById(id);
                                            if (slot1Text != null) {
                                                // rootView2 is passed twice, first as root and then
                                                // as messagesContainer.
                                                return new DashboardMessagesBinding(rootView2,
                                                        rootView2, slot0, slot0Action, slot0Close, slot0Container,
                                                        slot0Text, slot1, slot1Action, slot1Close, slot1Container,
                                                        slot1Text);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the name comes from the last value assigned
        // to id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
