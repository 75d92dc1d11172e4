/*
 * Binds the dashboardpack_navigation layout, whose root must be a NavigationView, to typed fields
 * for 27 required views. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up 26 children by ID in a fixed order and takes navView from the root itself. It then
 * either returns a binding holding all of them or throws naming the first ID it could not find.
 * Instances come only from bind through the private constructor, so every public field is
 * non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class NavigationBinding implements ViewBinding {
    /**
     * Same object as navView; kept private and returned by getRoot typed as NavigationView.
     */
    @NonNull
    private final NavigationView root;

    /**
     * Filled from the view with ID apppl; the field name differs from the ID only in letter case.
     */
    @NonNull
    public final LinearLayout appPl;

    @NonNull
    public final ImageView closeDrawer;

    @NonNull
    public final MaterialCardView coffeeContainer;

    @NonNull
    public final ImageView coffeeIcon;

    @NonNull
    public final TextView coffeeTitle;

    @NonNull
    public final TextView copyright;

    @NonNull
    public final CardView itemsContainer;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final LinearLayout menuAbout;

    /**
     * Filled from the view with ID menuFAQ.
     */
    @NonNull
    public final LinearLayout menuFaq;

    @NonNull
    public final ImageView menuIconAbout;

    @NonNull
    public final ImageView menuIconFaq;

    @NonNull
    public final ImageView menuIconSettings;

    @NonNull
    public final ImageView menuIconYkey;

    @NonNull
    public final LinearLayout menuSettings;

    /**
     * Filled from the view with ID menuYKEY.
     */
    @NonNull
    public final LinearLayout menuYkey;

    /**
     * Not looked up by ID. bind sets it to the root view, so this field and getRoot return the
     * same NavigationView.
     */
    @NonNull
    public final NavigationView navView;

    @NonNull
    public final CardView panelSupportUs;

    @NonNull
    public final RelativeLayout panelUser;

    @NonNull
    public final CardView panelWhatsNew;

    @NonNull
    public final ImageView profileAvatar;

    @NonNull
    public final ImageView profileEditIcon;

    @NonNull
    public final TextView profileNick;

    /**
     * Typed as a plain View, so bind casts nothing and any view type under separatorCopyright is
     * accepted.
     */
    @NonNull
    public final View separatorCopyright;

    @NonNull
    public final TextView version;

    @NonNull
    public final MaterialCardView whatsNewContainer;

    @NonNull
    public final TextView ykeyText;

    /**
     * Private and unchecked: it assigns each argument to its field and trusts bind to have
     * rejected nulls. The arguments apppl, menuFAQ and menuYKEY land in appPl, menuFaq and
     * menuYkey.
     */
    private NavigationBinding(@NonNull NavigationView rootView, @NonNull LinearLayout apppl,
            @NonNull ImageView closeDrawer, @NonNull MaterialCardView coffeeContainer,
            @NonNull ImageView coffeeIcon, @NonNull TextView coffeeTitle,
            @NonNull TextView copyright, @NonNull CardView itemsContainer, @NonNull ImageView logo,
            @NonNull LinearLayout menuAbout, @NonNull LinearLayout menuFAQ,
            @NonNull ImageView menuIconAbout, @NonNull ImageView menuIconFaq,
            @NonNull ImageView menuIconSettings, @NonNull ImageView menuIconYkey,
            @NonNull LinearLayout menuSettings, @NonNull LinearLayout menuYKEY,
            @NonNull NavigationView navView, @NonNull CardView panelSupportUs,
            @NonNull RelativeLayout panelUser, @NonNull CardView panelWhatsNew,
            @NonNull ImageView profileAvatar, @NonNull ImageView profileEditIcon,
            @NonNull TextView profileNick, @NonNull View separatorCopyright,
            @NonNull TextView version, @NonNull MaterialCardView whatsNewContainer,
            @NonNull TextView ykeyText) {
      this.root = rootView;
      this.appPl = apppl;
      this.closeDrawer = closeDrawer;
      this.coffeeContainer = coffeeContainer;
      this.coffeeIcon = coffeeIcon;
      this.coffeeTitle = coffeeTitle;
      this.copyright = copyright;
      this.itemsContainer = itemsContainer;
      this.logo = logo;
      this.menuAbout = menuAbout;
      this.menuFaq = menuFAQ;
      this.menuIconAbout = menuIconAbout;
      this.menuIconFaq = menuIconFaq;
      this.menuIconSettings = menuIconSettings;
      this.menuIconYkey = menuIconYkey;
      this.menuSettings = menuSettings;
      this.menuYkey = menuYKEY;
      this.navView = navView;
      this.panelSupportUs = panelSupportUs;
      this.panelUser = panelUser;
      this.panelWhatsNew = panelWhatsNew;
      this.profileAvatar = profileAvatar;
      this.profileEditIcon = profileEditIcon;
      this.profileNick = profileNick;
      this.separatorCopyright = separatorCopyright;
      this.version = version;
      this.whatsNewContainer = whatsNewContainer;
      this.ykeyText = ykeyText;
    }

    @Override
    @NonNull
    public NavigationView getRoot() {
      return root;
    }

    @NonNull
    public static NavigationBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the inflater has no container to turn the root's own layout attributes
      // into layout params, and nothing is attached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // parent is passed only so the root's layout params are built for it. Attaching is left to
      // the next step, so bind always receives the inflated root rather than the parent.
      // attachToParent true requires a non-null parent.
      View root = inflater.inflate(R.layout.dashboardpack_navigation, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static NavigationBinding bind(@NonNull View rootView) {
      int id;
      // Each failed lookup breaks out of this labeled block to the throw after it, with id holding
      // the ID just tried. The order here is the order of reporting, so only the first missing ID
      // appears in the message.
      missingId: {
        id = R.id.apppl;
        LinearLayout apppl = (LinearLayout) rootView.findViewById(id);
        if (apppl == null) {
          break missingId;
        }

        id = R.id.closeDrawer;
        ImageView closeDrawer = (ImageView) rootView.findViewById(id);
        if (closeDrawer == null) {
          break missingId;
        }

        id = R.id.coffeeContainer;
        MaterialCardView coffeeContainer = (MaterialCardView) rootView.findViewById(id);
        if (coffeeContainer == null) {
          break missingId;
        }

        id = R.id.coffeeIcon;
        ImageView coffeeIcon = (ImageView) rootView.findViewById(id);
        if (coffeeIcon == null) {
          break missingId;
        }

        id = R.id.coffeeTitle;
        TextView coffeeTitle = (TextView) rootView.findViewById(id);
        if (coffeeTitle == null) {
          break missingId;
        }

        id = R.id.copyright;
        TextView copyright = (TextView) rootView.findViewById(id);
        if (copyright == null) {
          break missingId;
        }

        id = R.id.itemsContainer;
        CardView itemsContainer = (CardView) rootView.findViewById(id);
        if (itemsContainer == null) {
          break missingId;
        }

        id = R.id.logo;
        ImageView logo = (ImageView) rootView.findViewById(id);
        if (logo == null) {
          break missingId;
        }

        id = R.id.menuAbout;
        LinearLayout menuAbout = (LinearLayout) rootView.findViewById(id);
        if (menuAbout == null) {
          break missingId;
        }

        id = R.id.menuFAQ;
        LinearLayout menuFAQ = (LinearLayout) rootView.findViewById(id);
        if (menuFAQ == null) {
          break missingId;
        }

        id = R.id.menuIconAbout;
        ImageView menuIconAbout = (ImageView) rootView.findViewById(id);
        if (menuIconAbout == null) {
          break missingId;
        }

        id = R.id.menuIconFaq;
        ImageView menuIconFaq = (ImageView) rootView.findViewById(id);
        if (menuIconFaq == null) {
          break missingId;
        }

        id = R.id.menuIconSettings;
        ImageView menuIconSettings = (ImageView) rootView.findViewById(id);
        if (menuIconSettings == null) {
          break missingId;
        }

        id = R.id.menuIconYkey;
        ImageView menuIconYkey = (ImageView) rootView.findViewById(id);
        if (menuIconYkey == null) {
          break missingId;
        }

        id = R.id.menuSettings;
        LinearLayout menuSettings = (LinearLayout) rootView.findViewById(id);
        if (menuSettings == null) {
          break missingId;
        }

        id = R.id.menuYKEY;
        LinearLayout menuYKEY = (LinearLayout) rootView.findViewById(id);
        if (menuYKEY == null) {
          break missingId;
        }

        // navView is the root itself, cast without a lookup. A root that is not a NavigationView
        // throws ClassCastException here, before panelSupportUs and the later IDs are checked.
        NavigationView navView = (NavigationView) rootView;

        id = R.id.panelSupportUs;
        CardView panelSupportUs = (CardView) rootView.findViewById(id);
        if (panelSupportUs == null) {
          break missingId;
        }

        id = R.id.panelUser;
        RelativeLayout panelUser = (RelativeLayout) rootView.findViewById(id);
        if (panelUser == null) {
          break missingId;
        }

        id = R.id.panelWhatsNew;
        CardView panelWhatsNew = (CardView) rootView.findViewById(id);
        if (panelWhatsNew == null) {
          break missingId;
        }

        id = R.id.profileAvatar;
        ImageView profileAvatar = (ImageView) rootView.findViewById(id);
        if (profileAvatar == null) {
          break missingId;
        }

        id = R.id.profileEditIcon;
        ImageView profileEditIcon = (ImageView) rootView.findViewById(id);
        if (profileEditIcon == null) {
          break missingId;
        }

        id = R.id.profileNick;
        TextView profileNick = (TextView) rootView.findViewById(id);
        if (profileNick == null) {
          break missingId;
        }

        id = R.id.separatorCopyright;
        // No cast is needed here, matching the plain View field.
        View separatorCopyright = rootView.findViewById(id);
        if (separatorCopyright == null) {
          break missingId;
        }

        id = R.id.version;
        TextView version = (TextView) rootView.findViewById(id);
        if (version == null) {
          break missingId;
        }

        id = R.id.whatsNewContainer;
        MaterialCardView whatsNewContainer = (MaterialCardView) rootView.findViewById(id);
        if (whatsNewContainer == null) {
          break missingId;
        }

        id = R.id.ykeyText;
        TextView ykeyText = (TextView) rootView.findViewById(id);
        if (ykeyText == null) {
          break missingId;
        }

        // Reached only after all 26 lookups succeeded. The root is cast to NavigationView again
        // for the private root field, so root and navView are the same object.
        return new NavigationBinding((NavigationView) rootView, apppl, closeDrawer, coffeeContainer,
            coffeeIcon, coffeeTitle, copyright, itemsContainer, logo, menuAbout, menuFAQ,
            menuIconAbout, menuIconFaq, menuIconSettings, menuIconYkey, menuSettings, menuYKEY,
            navView, panelSupportUs, panelUser, panelWhatsNew, profileAvatar, profileEditIcon,
            profileNick, separatorCopyright, version, whatsNewContainer, ykeyText);
      }
      // id still holds the ID that failed, and getResourceName turns it into a name of the form
      // package:id/entry. For example, when the logo view is absent the name is package:id/logo,
      // and the NullPointerException message ends with it.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
