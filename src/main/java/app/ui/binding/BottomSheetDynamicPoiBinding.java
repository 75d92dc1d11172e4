/*
 * Binds the dynamic POI bottom sheet. The sheet holds a notification area with accept, cancel and
 * close controls, a progress area, a summary area, a speed limit view, a title and notification
 * time, and a user's avatar, name and rating. inflateView inflates the layout without attaching
 * it, optionally adds it to the parent, and passes the root to bindView. bindView looks up fifteen
 * children by id one after another and constructs the binding only if every lookup returns a view.
 * The first missing one ends the search with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import pl.lorletix.libraries.uicomponents.views.AvatarView;
import pl.lorletix.libraries.uicomponents.views.SpeedLimitView;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.UserRatingView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class BottomSheetDynamicPoiBinding implements ViewBinding {
    @NonNull
    public final Button acceptNotifyButton;
    @NonNull
    public final Button cancelNotifyButton;
    /**
     * closeNotifyButton is typed as MaterialCardView, not Button, so the layout's close control
     * must be that card type or the cast in bindView fails.
     */
    @NonNull
    public final MaterialCardView closeNotifyButton;
    @NonNull
    public final ImageView imageView4;
    /**
     * mainContainer is the only LinearLayout child. notifyContainer, progressContainer and
     * summaryContainer are RelativeLayouts, and bindView casts each one to exactly these types.
     */
    @NonNull
    public final LinearLayout mainContainer;
    @NonNull
    public final RelativeLayout notifyContainer;
    @NonNull
    public final ImageView notifyImageView;
    @NonNull
    public final TextView poiNotificationTime;
    @NonNull
    public final RelativeLayout progressContainer;
    /**
     * SpeedLimitView, AvatarView and UserRatingView come from other packages. findViewById hands
     * them back as plain View and bindView casts them, so the layout must declare these classes or
     * subclasses of them.
     */
    @NonNull
    public final SpeedLimitView speedLimit;
    @NonNull
    public final RelativeLayout summaryContainer;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final AvatarView userAvatar;
    @NonNull
    public final TextView userName;
    @NonNull
    public final UserRatingView userRaiting;
    /**
     * The sheet's top-level RelativeLayout, exposed only through getRoot. mainContainer and the
     * other containers are looked up beneath it.
     */
    private final RelativeLayout rootView;

    private BottomSheetDynamicPoiBinding(RelativeLayout rootView, Button acceptNotifyButton, Button cancelNotifyButton, MaterialCardView closeNotifyButton, ImageView imageView4, LinearLayout mainContainer, RelativeLayout notifyContainer, ImageView notifyImageView, TextView poiNotificationTime, RelativeLayout progressContainer, SpeedLimitView speedLimit, RelativeLayout summaryContainer, TextView titleTextView, AvatarView userAvatar, TextView userName, UserRatingView userRaiting) {
        this.rootView = rootView;
        this.acceptNotifyButton = acceptNotifyButton;
        this.cancelNotifyButton = cancelNotifyButton;
        this.closeNotifyButton = closeNotifyButton;
        this.imageView4 = imageView4;
        this.mainContainer = mainContainer;
        this.notifyContainer = notifyContainer;
        this.notifyImageView = notifyImageView;
        this.poiNotificationTime = poiNotificationTime;
        this.progressContainer = progressContainer;
        this.speedLimit = speedLimit;
        this.summaryContainer = summaryContainer;
        this.titleTextView = titleTextView;
        this.userAvatar = userAvatar;
        this.userName = userName;
        this.userRaiting = userRaiting;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BottomSheetDynamicPoiBinding inflateView(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not applied by any
        // container. The three-argument form supplies a parent for them.
        return inflateView(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDynamicPoiBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the sheet's own root. With
        // true, inflate would return the parent, and bindView would cast and search the wrong
        // view. A true attachToParent needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.bottom_sheet_dynamic_poi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }

    @NonNull
    public static BottomSheetDynamicPoiBinding bindView(@NonNull View rootView) {
        // Each step writes the next id into id before calling findViewById, so on failure id names
        // the first absent view. For example, if everything through speedLimit is found but
        // summaryContainer is missing, the nested ifs fall through with id equal to
        // R.id.summaryContainer, and titleTextView onward are never looked up.
        int id = R.id.acceptNotifyButton;
        Button acceptNotifyButton = (Button) rootView.findViewById(id);
        if (acceptNotifyButton != null) {
            id = R.id.cancelNotifyButton;
            Button cancelNotifyButton = (Button) rootView.findViewById(id);
            if (cancelNotifyButton != null) {
                id = R.id.closeNotifyButton;
                MaterialCardView closeNotifyButton = (MaterialCardView) rootView.findViewById(id);
                if (closeNotifyButton != null) {
                    id = R.id.imageView4;
                    ImageView imageView4 = (ImageView) rootView.findViewById(id);
                    if (imageView4 != null) {
                        id = R.id.mainContainer;
                        LinearLayout mainContainer = (LinearLayout) rootView.findViewById(id);
                        if (mainContainer != null) {
                            id = R.id.notifyContainer;
                            RelativeLayout notifyContainer = (RelativeLayout) rootView.findViewById(id);
                            if (notifyContainer != null) {
                                id = R.id.notifyImageView;
                                ImageView notifyImageView = (ImageView) rootView.findViewById(id);
                                if (notifyImageView != null) {
                                    id = R.id.poiNotificationTime;
                                    TextView poiNotificationTime = (TextView) rootView.findViewById(id);
                                    if (poiNotificationTime != null) {
                                        id = R.id.progressContainer;
                                        RelativeLayout progressContainer = (RelativeLayout) rootView.findViewById(id);
                                        if (progressContainer != null) {
                                            id = R.id.speedLimit;
                                            SpeedLimitView speedLimit = (SpeedLimitView) rootView.findViewById(id);
                                            if (speedLimit != null) {
                                                id = R.id.summaryContainer;
                                                RelativeLayout summaryContainer = (RelativeLayout) rootView.findViewById(id);
                                                if (summaryContainer != null) {
                                                    id = R.id.titleTextView;
                                                    TextView titleTextView = (TextView) rootView.findViewById(id);
                                                    if (titleTextView != null) {
                                                        id = R.id.userAvatar;
                                                        AvatarView userAvatar = (AvatarView) rootView.findViewById(id);
                                                        if (userAvatar != null) {
                                                            id = R.id.userName;
                                                            TextView userName = (TextView) rootView.findViewById(id);
                                                            if (userName != null) {
                                                                id = R.id.userRaiting;
                                                                UserRatingView userRaiting = (UserRatingView) rootView.findViewById(id);
                                                                if (userRaiting != null) {
                                                                    // Only this innermost branch returns; every other
                                                                    // path falls out of the nest to the throw below.
                                                                    // Because of the root cast, bindView can only be
                                                                    // used on a RelativeLayout root.
                                                                    return new BottomSheetDynamicPoiBinding((RelativeLayout) rootView, acceptNotifyButton, cancelNotifyButton, closeNotifyButton, imageView4, mainContainer, notifyContainer, notifyImageView, poiNotificationTime, progressContainer, speedLimit, summaryContainer, titleTextView, userAvatar, userName, userRaiting);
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
                        }
                    }
                }
            }
        }
        // The message uses the resource name rather than the number, giving the package, type and
        // entry name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
