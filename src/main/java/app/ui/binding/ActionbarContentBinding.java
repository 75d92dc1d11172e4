/*
 * Wraps the action bar content layout. The inflate methods build the view tree, and bind looks up
 * its six required children by ID. bind keeps those children and the root as final fields, so
 * callers reach them without further lookups. Both inflate overloads end in bind, so every
 * instance comes from a tree that passed its checks. A missing child makes bind throw instead of
 * returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ActionbarContentBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to RelativeLayout, so a root of any
     * other type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView calendarView;

    @NonNull
    public final ImageButton extraButton;

    @NonNull
    public final ImageButton saveButton;

    @NonNull
    public final ImageButton selectAllButton;

    @NonNull
    public final ImageButton shareButton;

    @NonNull
    public final TextView titleView;

    private ActionbarContentBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView actionbarCalendarView, @NonNull ImageButton actionbarExtraButton,
            @NonNull ImageButton actionbarSave, @NonNull ImageButton actionbarSelectAll,
            @NonNull ImageButton actionbarShare, @NonNull TextView actionbarTitle) {
        this.rootLayout = rootView;
        this.calendarView = actionbarCalendarView;
        this.extraButton = actionbarExtraButton;
        this.saveButton = actionbarSave;
        this.selectAllButton = actionbarSelectAll;
        this.shareButton = actionbarShare;
        this.titleView = actionbarTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActionbarContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated without layout params from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionbarContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can build layout params for the root.
        // Attaching happens separately below, so when attachToParent is true the parent must be
        // non-null.
        View root = inflater.inflate(R.layout.actionbar_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionbarContentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching. A break out of this block therefore
        // leaves id naming the first view that findViewById, which searches rootView and its
        // descendants, could not find.
        missingId: {
            id = R.id.actionbar_calendar_view;
            ImageView actionbarCalendarView = (ImageView) rootView.findViewById(id);
            if (actionbarCalendarView == null) {
                break missingId;
            }

            id = R.id.actionbar_extraButton;
            ImageButton actionbarExtraButton = (ImageButton) rootView.findViewById(id);
            if (actionbarExtraButton == null) {
                break missingId;
            }

            id = R.id.actionbar_save;
            ImageButton actionbarSave = (ImageButton) rootView.findViewById(id);
            if (actionbarSave == null) {
                break missingId;
            }

            id = R.id.actionbar_select_all;
            ImageButton actionbarSelectAll = (ImageButton) rootView.findViewById(id);
            if (actionbarSelectAll == null) {
                break missingId;
            }

            id = R.id.actionbar_share;
            ImageButton actionbarShare = (ImageButton) rootView.findViewById(id);
            if (actionbarShare == null) {
                break missingId;
            }

            id = R.id.actionbar_title;
            TextView actionbarTitle = (TextView) rootView.findViewById(id);
            if (actionbarTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. A view found under an ID but of another
            // type fails at its cast with ClassCastException.
            return new ActionbarContentBinding((RelativeLayout) rootView, actionbarCalendarView,
                    actionbarExtraButton, actionbarSave, actionbarSelectAll, actionbarShare,
                    actionbarTitle);
        }
        // For example, if actionbar_save is absent while the first two views exist, id still holds
        // R.id.actionbar_save. The message then ends with its full resource name, of the form
        // package:id/actionbar_save.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
