/*
 * Gives typed access to the pelnodex_main_menu_item layout through data binding. It holds two
 * views fixed at construction and a DrawerMenuItem field marked @Bindable. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout ID,
 * and casts the result to this type. These calls use DataBindingUtil's default component unless
 * one is passed in. Storing the item is left to subclasses through setComponent, while
 * getComponent only reads the field back.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.drawer.menu.DrawerMenuItem;
import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Data-binding class for pelnodex_main_menu_item. setComponent is abstract here; this class holds
 * the two views and the bound item.
 */
public abstract class PelnodexMainMenuItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final LinearLayout newIcon;

    /**
     * Read back by getComponent; like any object field it is null until something assigns it.
     */
    @Bindable
    public DrawerMenuItem mComponent;

    /**
     * _localFieldCount goes to the ViewDataBinding constructor unchanged. The two views are stored
     * exactly as given, with no lookup here.
     */
    public PelnodexMainMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView menuIcon, LinearLayout newIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuIcon = menuIcon;
        this.newIcon = newIcon;
    }

    public abstract void setComponent(@Nullable DrawerMenuItem component);

    @Nullable
    public DrawerMenuItem getComponent() {
        return mComponent;
    }

    /**
     * Inflates with no root and without attaching, through the deprecated overload that takes a
     * binding component.
     */
    @NonNull
    public static PelnodexMainMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes root and attachToRoot through unchanged together with the default component, so
     * attaching is left to inflateInternal.
     */
    @NonNull
    public static PelnodexMainMenuItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PelnodexMainMenuItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (PelnodexMainMenuItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pelnodex_main_menu_item, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PelnodexMainMenuItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (PelnodexMainMenuItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pelnodex_main_menu_item, null, false, bindingComponent);
    }

    /**
     * Uses the default component. The layout ID passed along ties the view to
     * pelnodex_main_menu_item.
     */
    public static PelnodexMainMenuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PelnodexMainMenuItemBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (PelnodexMainMenuItemBinding)bind(bindingComponent, view, R.layout.pelnodex_main_menu_item);
    }
}
