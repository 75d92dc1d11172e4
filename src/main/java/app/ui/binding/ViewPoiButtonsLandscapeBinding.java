/*
 * Binds a landscape POI-buttons layout: a content container and a main ViewStub that are both
 * required, plus a speech ViewStub that may be absent. bind throws NullPointerException naming the
 * first required id it cannot find. The layout's root also fills the viewPoiButtons field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ViewPoiButtonsLandscapeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final ViewStub mainPoiButtonsStub;

  @Nullable
  public final ViewStub speechContainerStub;

  @NonNull
  public final View viewPoiButtons;

  /**
   * The parameter order differs from the field order: viewPoiButtons comes before
   * speechContainerStub, so calls must follow the parameters, not the fields.
   */
  private ViewPoiButtonsLandscapeBinding(@NonNull View rootView,
      @NonNull RelativeLayout contentContainer, @NonNull ViewStub mainPoiButtonsStub,
      @NonNull View viewPoiButtons, @Nullable ViewStub speechContainerStub) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.mainPoiButtonsStub = mainPoiButtonsStub;
    this.speechContainerStub = speechContainerStub;
    this.viewPoiButtons = viewPoiButtons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPoiButtonsLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPoiButtonsLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_poi_buttons_landscape_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPoiButtonsLandscapeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported;
    // the speech container stub is optional
    int id;
    missingId: {
      id = R.id.content_container;
      RelativeLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // The main stub is looked up after the container, so if both are missing only
      // content_container is reported.
      id = R.id.main_poiButtons_stub;
      ViewStub mainPoiButtonsStub = rootView.findViewById(id);
      if (mainPoiButtonsStub == null) {
        break missingId;
      }

      // If the id is absent, null is stored, so speechContainerStub must be checked before use.
      ViewStub speechContainerStub = rootView.findViewById(R.id.view_speech_container_stub);

      // rootView is passed twice, once as the root and once as viewPoiButtons, so getRoot and
      // viewPoiButtons refer to the same view.
      return new ViewPoiButtonsLandscapeBinding(rootView, contentContainer, mainPoiButtonsStub,
          rootView, speechContainerStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
