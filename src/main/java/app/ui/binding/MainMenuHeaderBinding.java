/*
 * Gives typed access to the main-menu header: the donate container, the avatar, the header
 * container, the support text and the yKey button with its text, plus the RelativeLayout root. The
 * inflate overloads create the tree and hand it to bind. bind checks each child by id in
 * declaration order and builds the binding in one step. A missing child ends bind with an
 * exception naming that child's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.uicomponents.views.AvatarView;
import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * View binding for the pelnodex_main_menu_header layout. Here drawerHeaderMain is the root view
 * itself, not a child.
 */
public final class MainMenuHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout donateButtonContainer;

    @NonNull
    public final RelativeLayout drawerHeaderMain;

    @NonNull
    public final AvatarView headerAvatar;

    @NonNull
    public final RelativeLayout headerContainer;

    @NonNull
    public final TextView supportText;

    @NonNull
    public final LinearLayout yKeyButton;

    @NonNull
    public final TextView yKeyButtonText;

    /**
     * Holds the same object as drawerHeaderMain. getRoot returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout mRoot;

    private MainMenuHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout donateButtonContainer,
            @NonNull RelativeLayout drawerHeaderMain, @NonNull AvatarView headerAvatar,
            @NonNull RelativeLayout headerContainer, @NonNull TextView supportText,
            @NonNull LinearLayout yKeyButton, @NonNull TextView yKeyButtonText) {
        this.mRoot = rootView;
        this.donateButtonContainer = donateButtonContainer;
        this.drawerHeaderMain = drawerHeaderMain;
        this.headerAvatar = headerAvatar;
        this.headerContainer = headerContainer;
        this.supportText = supportText;
        this.yKeyButton = yKeyButton;
        this.yKeyButtonText = yKeyButtonText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return mRoot;
    }

    @NonNull
    public static MainMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes produce no layout parameters, and the
        // caller attaches getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout parameters for the root are built from parent when one is given. Attaching
        // happens only through addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.pelnodex_main_menu_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainMenuHeaderBinding bind(@NonNull View rootView) {
        int i = R.id.donateButtonContainer;
        // Any missing view leaves this block with its id in i.
        missingId:
        {
            LinearLayout donateButtonContainer = rootView.findViewById(i);
            if (donateButtonContainer == null) {
                break missingId;
            }

            // No lookup or null check happens here, so i still holds the donateButtonContainer id.
            // A root that is not a RelativeLayout fails on this cast with ClassCastException,
            // before the remaining lookups run.
            RelativeLayout drawerHeaderMain = (RelativeLayout) rootView;

            i = R.id.header_avatar;
            AvatarView headerAvatar = rootView.findViewById(i);
            if (headerAvatar == null) {
                break missingId;
            }

            i = R.id.headerContainer;
            RelativeLayout headerContainer = rootView.findViewById(i);
            if (headerContainer == null) {
                break missingId;
            }

            i = R.id.supportText;
            TextView supportText = rootView.findViewById(i);
            if (supportText == null) {
                break missingId;
            }

            i = R.id.yKeyButton;
            LinearLayout yKeyButton = rootView.findViewById(i);
            if (yKeyButton == null) {
                break missingId;
            }

            i = R.id.yKeyButtonText;
            TextView yKeyButtonText = rootView.findViewById(i);
            if (yKeyButtonText == null) {
                break missingId;
            }

            return new MainMenuHeaderBinding((RelativeLayout) rootView, donateButtonContainer,
                    drawerHeaderMain, headerAvatar, headerContainer, supportText, yKeyButton,
                    yKeyButtonText);
        }
        // Example: with header_avatar absent, i holds that id and the message ends in
        // "id/header_avatar".
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
