/*
 * Binds the list_setting layout: a RelativeLayout root with two ImageViews and a TextView looked
 * up by snake_case ids. Each inflate overload builds the tree and passes its root to bind. bind
 * checks list_setting_forward, list_setting_image and list_setting_name in that order and throws
 * on the first one missing. Otherwise the constructor stores the three references and the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ListSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView listSettingForward;

    @NonNull
    public final ImageView listSettingImage;

    @NonNull
    public final TextView listSettingName;

    private ListSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView listSettingForward,
                               @NonNull ImageView listSettingImage, @NonNull TextView listSettingName) {
        this.root = rootView;
        this.listSettingForward = listSettingForward;
        this.listSettingImage = listSettingImage;
        this.listSettingName = listSettingName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListSettingBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that root is the item's own root, which bind expects. Attaching,
        // when asked for, happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.list_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListSettingBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its resource name.
        int id;
        // id is overwritten before each lookup, so a break leaves the first missing id. For
        // example, with list_setting_image and list_setting_name both absent, only
        // list_setting_image is reported.
        missingId: {
            id = R.id.list_setting_forward;
            // findViewById searches rootView and its descendants. Assigning a view of the wrong
            // type throws ClassCastException.
            ImageView listSettingForward = rootView.findViewById(id);
            if (listSettingForward == null) {
                break missingId;
            }

            id = R.id.list_setting_image;
            ImageView listSettingImage = rootView.findViewById(id);
            if (listSettingImage == null) {
                break missingId;
            }

            id = R.id.list_setting_name;
            TextView listSettingName = rootView.findViewById(id);
            if (listSettingName == null) {
                break missingId;
            }

            // The root is cast only after all three lookups pass; a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new ListSettingBinding((RelativeLayout) rootView, listSettingForward,
                    listSettingImage, listSettingName);
        }
        // The message carries the resource name of the failing id, for example ending in
        // id/list_setting_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
