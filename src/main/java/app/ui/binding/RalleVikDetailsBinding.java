/*
 * Declares the data-binding holder for activity_traffic_poi_details. It holds sixteen non-null
 * view references and one bindable shareText string. The concrete subclass implements setShareText
 * and decides how the text reaches the views; getShareText only returns the stored field. All
 * inflate and bind overloads resolve through ViewDataBinding with this layout id. When no
 * component is passed, they fall back to DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import pl.lorletix.pelnodex.mobi.android.core.R;

public abstract class RalleVikDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bottomShareContainer;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout contextContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FrameLayout expandedMap;

  @NonNull
  public final CardView expandedMapContainer;

  /**
   * A Guideline is a ConstraintLayout helper that is not drawn; other views in container are
   * positioned against it. Moving it shifts those views.
   */
  @NonNull
  public final Guideline halfGuideLine;

  @NonNull
  public final ImageView mapZoomButton;

  @NonNull
  public final ImageView mapZoomOutButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeableImageView snapshotMap;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView topBarTitle;

  /**
   * Starts null, so getShareText returns null until a value is set. Readers must handle that.
   */
  @Bindable
  public String shareText;

  /**
   * Stores each view reference exactly as passed, with no null checks. The first three arguments
   * go to ViewDataBinding, where _localFieldCount sizes its tracking of observable local fields.
   */
  public RalleVikDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, LinearLayout bottomShareContainer, Button btnShare,
      ConstraintLayout container, RelativeLayout contextContainer, TextView emptyText,
      FrameLayout expandedMap, CardView expandedMapContainer, Guideline halfGuideLine,
      ImageView mapZoomButton, ImageView mapZoomOutButton, ProgressBar progressBar,
      RecyclerView recyclerView, ShapeableImageView snapshotMap, ConstraintLayout topBar,
      TextView topBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomShareContainer = bottomShareContainer;
    this.btnShare = btnShare;
    this.container = container;
    this.contextContainer = contextContainer;
    this.emptyText = emptyText;
    this.expandedMap = expandedMap;
    this.expandedMapContainer = expandedMapContainer;
    this.halfGuideLine = halfGuideLine;
    this.mapZoomButton = mapZoomButton;
    this.mapZoomOutButton = mapZoomOutButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.snapshotMap = snapshotMap;
    this.topBar = topBar;
    this.topBarTitle = topBarTitle;
  }

  /**
   * Implemented by the concrete binding. The getter below returns only the field, so it reflects
   * whatever the subclass stores there.
   */
  public abstract void setShareText(@Nullable String shareText);

  @Nullable
  public String getShareText() {
    return shareText;
  }

  @NonNull
  public static RalleVikDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent and no attachment, and uses the component registered through
    // DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RalleVikDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RalleVikDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding mapped to this layout id.
    // attachToRoot is passed through unchanged.
    return ViewDataBinding.<RalleVikDetailsBinding>inflateInternal(inflater, R.layout.activity_traffic_poi_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RalleVikDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root means the inflated root gets no parent layout params.
    return ViewDataBinding.<RalleVikDetailsBinding>inflateInternal(inflater, R.layout.activity_traffic_poi_details, null, false, component);
  }

  public static RalleVikDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RalleVikDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id. The view must be the root of
    // activity_traffic_poi_details, or the result will not match this type.
    return (RalleVikDetailsBinding)bind(component, view, R.layout.activity_traffic_poi_details);
  }
}
