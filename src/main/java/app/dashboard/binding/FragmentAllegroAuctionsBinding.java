/*
 * Binds a layout with a LinearLayout root holding an image, a list, an error area, a progress bar
 * and three button fields. inflate produces the root and hands it to bind, which takes
 * auctionsContainer to be the root itself and looks up eleven children by id in a fixed order. The
 * first failed lookup stops the sequence and becomes the id in the thrown message. Otherwise the
 * private constructor stores every reference in a final field.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class FragmentAllegroAuctionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView allegroImage;

  /**
   * Refers to the same LinearLayout as the root; bind assigns it without a lookup.
   */
  @NonNull
  public final LinearLayout auctionsContainer;

  @NonNull
  public final RelativeLayout auctionsErrorContainer;

  @NonNull
  public final RecyclerView auctionsRecyclerView;

  @NonNull
  public final TextView classifiedsTextView;

  @NonNull
  public final ImageView imageAutcionNotFound;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RelativeLayout recyclerContainer;

  /**
   * Typed as AnalyticsButton, so the layout element with this id must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final AnalyticsButton searchCarButton;

  @NonNull
  public final AnalyticsButton sellCarButton;

  @NonNull
  public final TextView textAuctionNotFound;

  /**
   * Held as a CardView rather than a Button, so only View and CardView methods are available on
   * it.
   */
  @NonNull
  public final CardView tryAgainButton;

  private FragmentAllegroAuctionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView allegroImage, @NonNull LinearLayout auctionsContainer,
      @NonNull RelativeLayout auctionsErrorContainer, @NonNull RecyclerView auctionsRecyclerView,
      @NonNull TextView classifiedsTextView, @NonNull ImageView imageAutcionNotFound,
      @NonNull ProgressBar loadingProgress, @NonNull RelativeLayout recyclerContainer,
      @NonNull AnalyticsButton searchCarButton, @NonNull AnalyticsButton sellCarButton,
      @NonNull TextView textAuctionNotFound, @NonNull CardView tryAgainButton) {
    this.rootView = rootView;
    this.allegroImage = allegroImage;
    this.auctionsContainer = auctionsContainer;
    this.auctionsErrorContainer = auctionsErrorContainer;
    this.auctionsRecyclerView = auctionsRecyclerView;
    this.classifiedsTextView = classifiedsTextView;
    this.imageAutcionNotFound = imageAutcionNotFound;
    this.loadingProgress = loadingProgress;
    this.recyclerContainer = recyclerContainer;
    this.searchCarButton = searchCarButton;
    this.sellCarButton = sellCarButton;
    this.textAuctionNotFound = textAuctionNotFound;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllegroAuctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllegroAuctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching happens through addView, so it is
    // done once, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_allegro_auctions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllegroAuctionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.allegroImage;
      ImageView allegroImage = (ImageView) rootView.findViewById(id);
      if (allegroImage == null) {
        break missingId;
      }

      // The root is used directly as this container. A root that is not a LinearLayout therefore
      // fails with ClassCastException here, before any lookup runs.
      LinearLayout auctionsContainer = (LinearLayout) rootView;

      id = R.id.auctionsErrorContainer;
      RelativeLayout auctionsErrorContainer = (RelativeLayout) rootView.findViewById(id);
      if (auctionsErrorContainer == null) {
        break missingId;
      }

      id = R.id.auctionsRecyclerView;
      RecyclerView auctionsRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (auctionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.classifiedsTextView;
      TextView classifiedsTextView = (TextView) rootView.findViewById(id);
      if (classifiedsTextView == null) {
        break missingId;
      }

      id = R.id.image_autcion_not_found;
      ImageView imageAutcionNotFound = (ImageView) rootView.findViewById(id);
      if (imageAutcionNotFound == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = (ProgressBar) rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.recyclerContainer;
      RelativeLayout recyclerContainer = (RelativeLayout) rootView.findViewById(id);
      if (recyclerContainer == null) {
        break missingId;
      }

      id = R.id.searchCarButton;
      AnalyticsButton searchCarButton = (AnalyticsButton) rootView.findViewById(id);
      if (searchCarButton == null) {
        break missingId;
      }

      id = R.id.sellCarButton;
      AnalyticsButton sellCarButton = (AnalyticsButton) rootView.findViewById(id);
      if (sellCarButton == null) {
        break missingId;
      }

      id = R.id.text_auction_not_found;
      TextView textAuctionNotFound = (TextView) rootView.findViewById(id);
      if (textAuctionNotFound == null) {
        break missingId;
      }

      // Because it is checked last, a missing tryAgainButton is only reported when all ten earlier
      // lookups succeeded. With two views absent, the one earlier in this order is named.
      id = R.id.tryAgainButton;
      CardView tryAgainButton = (CardView) rootView.findViewById(id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The root has already passed the same cast at the auctionsContainer step, so this cast
      // cannot fail.
      return new FragmentAllegroAuctionsBinding((LinearLayout) rootView, allegroImage,
          auctionsContainer, auctionsErrorContainer, auctionsRecyclerView, classifiedsTextView,
          imageAutcionNotFound, loadingProgress, recyclerContainer, searchCarButton, sellCarButton,
          textAuctionNotFound, tryAgainButton);
    }
    // Builds the message from the resource name of the failed id. getResourceName is only reached
    // on failure, so a successful bind does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
