package app.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import pl.lorletix.features.settings.R;

import app.settings.servers.ServerType;

/**
 * Binding for server_conf_item. It shows the address, port and SSL settings of the ServerType held
 * in mItem.
 */
public abstract class ServerConfItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText serverAddressEditText;

  @NonNull
  public final TextView serverAddressTitle;

  @NonNull
  public final MaterialButton serverConfButton;

  @NonNull
  public final TextView serverConfTitle;

  @NonNull
  public final EditText serverPortEditText;

  @NonNull
  public final TextView serverPortTitle;

  @NonNull
  public final SwitchCompat serverSslSwitch;

  @NonNull
  public final TextView serverSslTitle;

  /**
   * Read through getItem. Writes go through setItem so the views get refreshed.
   */
  @Bindable
  public ServerType mItem;

  public ServerConfItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText serverAddressEditText, TextView serverAddressTitle, MaterialButton serverConfButton,
      TextView serverConfTitle, EditText serverPortEditText, TextView serverPortTitle,
      SwitchCompat serverSslSwitch, TextView serverSslTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serverAddressEditText = serverAddressEditText;
    this.serverAddressTitle = serverAddressTitle;
    this.serverConfButton = serverConfButton;
    this.serverConfTitle = serverConfTitle;
    this.serverPortEditText = serverPortEditText;
    this.serverPortTitle = serverPortTitle;
    this.serverSslSwitch = serverSslSwitch;
    this.serverSslTitle = serverSslTitle;
  }

  /**
   * The implementation stores the item and schedules a rebind.
   */
  public abstract void setItem(@Nullable ServerType item);

  @Nullable
  public ServerType getItem() {
    return mItem;
  }

  @NonNull
  public static ServerConfItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and attaches the root to no parent.
    return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServerConfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateAttachedComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServerConfItemBinding inflateComponent(
      @NonNull LayoutInflater inflater, @Nullable Object viewBindingComponent) {
      // The cast holds because server_conf_item is bound by this class.
      return (ServerConfItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.server_conf_item, null, false, viewBindingComponent);
  }

  @Deprecated
  @NonNull
  public static ServerConfItemBinding inflateAttachedComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object viewBindingComponent) {
      return (ServerConfItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.server_conf_item, root, attachToRoot, viewBindingComponent);
  }

  /**
   * Binds an already inflated server_conf_item view instead of inflating a new one.
   */
  public static ServerConfItemBinding bind(@NonNull View view) {
      return bindComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServerConfItemBinding bindComponent(@NonNull View view, @Nullable Object viewBindingComponent) {
      return (ServerConfItemBinding) ViewDataBinding.bind(viewBindingComponent, view, R.layout.server_conf_item);
  }
}
