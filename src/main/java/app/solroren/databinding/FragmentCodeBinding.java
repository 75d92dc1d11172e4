/*
 * Wraps an inflated fragment_code layout and exposes its ConstraintLayout root and seventeen child
 * views: four buttons, three ImageView fields, nine TextView fields and one RelativeLayout.
 * inflate creates the view tree and passes it to bind. bind looks each child up by id in a fixed
 * order, then either builds the wrapper through the private constructor or throws
 * NullPointerException naming the first absent id. The wrapper holds no state beyond these final
 * references.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.solroren.R;

public final class FragmentCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnCloseInactiveCode;

  @NonNull
  public final Button btnNavigate;

  @NonNull
  public final TextView code;

  @NonNull
  public final ImageView codeCarImage;

  @NonNull
  public final TextView codeCarSubtitle;

  @NonNull
  public final TextView codeCarTitle;

  @NonNull
  public final ImageView codeCarwashImage;

  @NonNull
  public final TextView codeCarwashSubtitle;

  @NonNull
  public final TextView codeCarwashTitle;

  @NonNull
  public final TextView codeExpiration;

  @NonNull
  public final TextView codeSolroren;

  /**
   * bind finds every view by searching the whole tree from rootView. Where codeServiceImage and
   * the service text views sit relative to this container therefore does not affect binding.
   */
  @NonNull
  public final RelativeLayout codeService;

  @NonNull
  public final ImageView codeServiceImage;

  @NonNull
  public final TextView codeServiceSubtitle;

  @NonNull
  public final TextView codeServiceTitle;

  /**
   * Parameter order must match the argument order in bind exactly. With many parameters of the
   * same type, such as TextView and Button, a swap still compiles but assigns the wrong view to a
   * field.
   */
  private FragmentCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCall,
      @NonNull Button btnClose, @NonNull Button btnCloseInactiveCode, @NonNull Button btnNavigate,
      @NonNull TextView code, @NonNull ImageView codeCarImage,
      @NonNull TextView codeCarSubtitle, @NonNull TextView codeCarTitle,
      @NonNull ImageView codeCarwashImage, @NonNull TextView codeCarwashSubtitle,
      @NonNull TextView codeCarwashTitle, @NonNull TextView codeExpiration,
      @NonNull TextView codeSolroren, @NonNull RelativeLayout codeService,
      @NonNull ImageView codeServiceImage, @NonNull TextView codeServiceSubtitle,
      @NonNull TextView codeServiceTitle) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnClose = btnClose;
    this.btnCloseInactiveCode = btnCloseInactiveCode;
    this.btnNavigate = btnNavigate;
    this.code = code;
    this.codeCarImage = codeCarImage;
    this.codeCarSubtitle = codeCarSubtitle;
    this.codeCarTitle = codeCarTitle;
    this.codeCarwashImage = codeCarwashImage;
    this.codeCarwashSubtitle = codeCarwashSubtitle;
    this.codeCarwashTitle = codeCarwashTitle;
    this.codeExpiration = codeExpiration;
    this.codeSolroren = codeSolroren;
    this.codeService = codeService;
    this.codeServiceImage = codeServiceImage;
    this.codeServiceSubtitle = codeServiceSubtitle;
    this.codeServiceTitle = codeServiceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters; use the three-argument form
    // when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, not parent; parent still
    // supplies layout parameters for it.
    View root = inflater.inflate(R.layout.fragment_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Seventeen lookups run in field order from btnCall to codeServiceTitle. The first null ends
    // the block with id set to that lookup's id, and later views are not searched.
    missingId: {
      id = R.id.btnCall;
      Button btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCloseInactiveCode;
      Button btnCloseInactiveCode = rootView.findViewById(id);
      if (btnCloseInactiveCode == null) {
        break missingId;
      }

      id = R.id.btnNavigate;
      Button btnNavigate = rootView.findViewById(id);
      if (btnNavigate == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      // The view with this id must be an ImageView or a subclass; otherwise the implicit cast on
      // assignment throws ClassCastException before the null check runs.
      id = R.id.codeCarImage;
      ImageView codeCarImage = rootView.findViewById(id);
      if (codeCarImage == null) {
        break missingId;
      }

      id = R.id.codeCarSubtitle;
      TextView codeCarSubtitle = rootView.findViewById(id);
      if (codeCarSubtitle == null) {
        break missingId;
      }

      id = R.id.codeCarTitle;
      TextView codeCarTitle = rootView.findViewById(id);
      if (codeCarTitle == null) {
        break missingId;
      }

      id = R.id.codeCarwashImage;
      ImageView codeCarwashImage = rootView.findViewById(id);
      if (codeCarwashImage == null) {
        break missingId;
      }

      id = R.id.codeCarwashSubtitle;
      TextView codeCarwashSubtitle = rootView.findViewById(id);
      if (codeCarwashSubtitle == null) {
        break missingId;
      }

      id = R.id.codeCarwashTitle;
      TextView codeCarwashTitle = rootView.findViewById(id);
      if (codeCarwashTitle == null) {
        break missingId;
      }

      id = R.id.codeExpiration;
      TextView codeExpiration = rootView.findViewById(id);
      if (codeExpiration == null) {
        break missingId;
      }

      id = R.id.codeSolroren;
      TextView codeSolroren = rootView.findViewById(id);
      if (codeSolroren == null) {
        break missingId;
      }

      // codeService is checked before its three related views, so if all four are missing the
      // message names codeService.
      id = R.id.codeService;
      RelativeLayout codeService = rootView.findViewById(id);
      if (codeService == null) {
        break missingId;
      }

      id = R.id.codeServiceImage;
      ImageView codeServiceImage = rootView.findViewById(id);
      if (codeServiceImage == null) {
        break missingId;
      }

      id = R.id.codeServiceSubtitle;
      TextView codeServiceSubtitle = rootView.findViewById(id);
      if (codeServiceSubtitle == null) {
        break missingId;
      }

      id = R.id.codeServiceTitle;
      TextView codeServiceTitle = rootView.findViewById(id);
      if (codeServiceTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown here, after every child was found.
      return new FragmentCodeBinding((ConstraintLayout) rootView, btnCall, btnClose,
          btnCloseInactiveCode, btnNavigate, code, codeCarImage, codeCarSubtitle, codeCarTitle,
          codeCarwashImage, codeCarwashSubtitle, codeCarwashTitle, codeExpiration, codeSolroren,
          codeService, codeServiceImage, codeServiceSubtitle, codeServiceTitle);
    }
    // Example: if only codeExpiration is missing, the first eleven lookups succeed and the twelfth
    // fails. id then holds R.id.codeExpiration, and the message ends with the
    // package:id/codeExpiration name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
