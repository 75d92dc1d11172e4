/*
 * Binds the best-of radio screen layout, a FrameLayout root holding fifteen required views. Three
 * are shared: two containers named for network available and unavailable, plus a general error
 * text. The rest form two list sections, top and suggestions, each with a header, title, vote
 * limit text, list error text and RecyclerView. The top section also has a schedule text and an
 * extra ConstraintLayout, topRecyclerLayout. inflate builds the views and passes the root to bind,
 * which checks every id in a fixed order and returns a holder with all fields set or throws on the
 * first missing one.
 */
package app.radio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.radio.R;

public final class FragmentRadioBestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Both network containers are required by bind, so a layout that lacks either one fails to bind.
   */
  @NonNull
  public final ConstraintLayout bestLayoutNetworkAvailable;

  @NonNull
  public final ConstraintLayout bestLayoutNetworkUnavailable;

  /**
   * errorText is separate from the two per-list error texts below, topListErrorText and
   * suggestionsListErrorText.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout suggestionsHeader;

  @NonNull
  public final TextView suggestionsListErrorText;

  /**
   * Both RecyclerView fields are returned as found; bind sets no adapter or layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView suggestionsRecyclerView;

  @NonNull
  public final TextView suggestionsTitle;

  /**
   * The vote limit texts exist for both sections, suggestionsVoteLimit and topVoteLimit, and both
   * are required.
   */
  @NonNull
  public final TextView suggestionsVoteLimit;

  @NonNull
  public final LinearLayout topHeader;

  @NonNull
  public final TextView topListErrorText;

  @NonNull
  public final ConstraintLayout topRecyclerLayout;

  @NonNull
  public final RecyclerView topRecyclerView;

  @NonNull
  public final TextView topScheduleText;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView topVoteLimit;

  /**
   * Takes views in the same order bind finds them. Every parameter is positional and many share a
   * type, so swapping two TextViews would compile but bind the wrong views.
   */
  private FragmentRadioBestBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bestLayoutNetworkAvailable,
      @NonNull ConstraintLayout bestLayoutNetworkUnavailable, @NonNull TextView errorText,
      @NonNull LinearLayout suggestionsHeader, @NonNull TextView suggestionsListErrorText,
      @NonNull RecyclerView suggestionsRecyclerView, @NonNull TextView suggestionsTitle,
      @NonNull TextView suggestionsVoteLimit, @NonNull LinearLayout topHeader,
      @NonNull TextView topListErrorText, @NonNull ConstraintLayout topRecyclerLayout,
      @NonNull RecyclerView topRecyclerView, @NonNull TextView topScheduleText,
      @NonNull TextView topTitle, @NonNull TextView topVoteLimit) {
    this.root = rootView;
    this.bestLayoutNetworkAvailable = bestLayoutNetworkAvailable;
    this.bestLayoutNetworkUnavailable = bestLayoutNetworkUnavailable;
    this.errorText = errorText;
    this.suggestionsHeader = suggestionsHeader;
    this.suggestionsListErrorText = suggestionsListErrorText;
    this.suggestionsRecyclerView = suggestionsRecyclerView;
    this.suggestionsTitle = suggestionsTitle;
    this.suggestionsVoteLimit = suggestionsVoteLimit;
    this.topHeader = topHeader;
    this.topListErrorText = topListErrorText;
    this.topRecyclerLayout = topRecyclerLayout;
    this.topRecyclerView = topRecyclerView;
    this.topScheduleText = topScheduleText;
    this.topTitle = topTitle;
    this.topVoteLimit = topVoteLimit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRadioBestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioBestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the FrameLayout root that bind casts. When
    // attachToParent is true the root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_radio_best, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioBestBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id, which is then reported.
    int id;
    // The fifteen checks run in constructor order; the first null lookup breaks out with id still
    // holding that view's id.
    missingId: {
      id = R.id.radioBestLayoutNetworkAvailable;
      ConstraintLayout bestLayoutNetworkAvailable = rootView.findViewById(id);
      if (bestLayoutNetworkAvailable == null) {
        break missingId;
      }

      id = R.id.radioBestLayoutNetworkUnavailable;
      ConstraintLayout bestLayoutNetworkUnavailable = rootView.findViewById(id);
      if (bestLayoutNetworkUnavailable == null) {
        break missingId;
      }

      id = R.id.radioErrorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      // Suggestions views are checked before top views, so a missing suggestions view is reported
      // ahead of any missing top view.
      id = R.id.radioSuggestionsHeader;
      LinearLayout suggestionsHeader = rootView.findViewById(id);
      if (suggestionsHeader == null) {
        break missingId;
      }

      id = R.id.radioSuggestionsListErrorText;
      TextView suggestionsListErrorText = rootView.findViewById(id);
      if (suggestionsListErrorText == null) {
        break missingId;
      }

      id = R.id.radioSuggestionsRecyclerView;
      RecyclerView suggestionsRecyclerView = rootView.findViewById(id);
      if (suggestionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.radioSuggestionsTitle;
      TextView suggestionsTitle = rootView.findViewById(id);
      if (suggestionsTitle == null) {
        break missingId;
      }

      id = R.id.radioSuggestionsVoteLimit;
      TextView suggestionsVoteLimit = rootView.findViewById(id);
      if (suggestionsVoteLimit == null) {
        break missingId;
      }

      id = R.id.radioTopHeader;
      LinearLayout topHeader = rootView.findViewById(id);
      if (topHeader == null) {
        break missingId;
      }

      id = R.id.radioTopListErrorText;
      TextView topListErrorText = rootView.findViewById(id);
      if (topListErrorText == null) {
        break missingId;
      }

      // topRecyclerLayout is a separate required container from topRecyclerView; both must exist.
      id = R.id.radioTopRecyclerLayout;
      ConstraintLayout topRecyclerLayout = rootView.findViewById(id);
      if (topRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.radioTopRecyclerView;
      RecyclerView topRecyclerView = rootView.findViewById(id);
      if (topRecyclerView == null) {
        break missingId;
      }

      id = R.id.radioTopScheduleText;
      TextView topScheduleText = rootView.findViewById(id);
      if (topScheduleText == null) {
        break missingId;
      }

      id = R.id.radioTopTitle;
      TextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      // Example: if only radioTopVoteLimit is absent, fourteen lookups succeed and the last breaks
      // with id set to R.id.radioTopVoteLimit. The exception then names that id.
      id = R.id.radioTopVoteLimit;
      TextView topVoteLimit = rootView.findViewById(id);
      if (topVoteLimit == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout root has another type, but
      // only after all fifteen lookups pass.
      return new FragmentRadioBestBinding((FrameLayout) rootView, bestLayoutNetworkAvailable,
          bestLayoutNetworkUnavailable, errorText, suggestionsHeader, suggestionsListErrorText,
          suggestionsRecyclerView, suggestionsTitle, suggestionsVoteLimit, topHeader,
          topListErrorText, topRecyclerLayout, topRecyclerView, topScheduleText, topTitle,
          topVoteLimit);
    }
    // Only reached through a break; the readable resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
