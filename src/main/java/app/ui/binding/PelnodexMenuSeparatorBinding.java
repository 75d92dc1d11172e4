/*
 * Abstract data-binding type for the pelnodex_menu_separator layout that holds a DrawerSectionItem
 * as its view model. Each static factory goes through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and casts the result to this type. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that
 * take it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.drawer.menu.DrawerSectionItem;
import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Data-binding base for pelnodex_menu_separator. The objects that inflateInternal and bind return
 * are cast to this type, so the binding built for that layout must extend it and implement
 * setViewModel.
 */
public abstract class PelnodexMenuSeparatorBinding extends ViewDataBinding {

    /**
     * Observable view-model slot read by getViewModel; it stays null until something assigns it.
     */
    @Bindable
    public DrawerSectionItem mViewModel;

    public PelnodexMenuSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Left to the concrete binding; nothing in this base class stores a value into mViewModel.
     */
    public abstract void setViewModel(@Nullable DrawerSectionItem viewModel);

    @Nullable
    public DrawerSectionItem getViewModel() {
        // Returns the field directly, with no default when it is null.
        return this.mViewModel;
    }

    @NonNull
    public static PelnodexMenuSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the deprecated overload below accepts a
        // caller-chosen one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PelnodexMenuSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PelnodexMenuSeparatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pelnodex_menu_separator, root, attachToRoot, component);
    }

    @NonNull
    public static PelnodexMenuSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PelnodexMenuSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned binding's root stands
        // alone until the caller adds it somewhere.
        return (PelnodexMenuSeparatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pelnodex_menu_separator, null, false, component);
    }

    public static PelnodexMenuSeparatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PelnodexMenuSeparatorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from pelnodex_menu_separator; the layout id is passed to
        // bind along with it.
        return (PelnodexMenuSeparatorBinding) ViewDataBinding.bind(component, view, R.layout.pelnodex_menu_separator);
    }
}
