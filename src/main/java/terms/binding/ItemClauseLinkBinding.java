/*
 * Abstract data-binding class for the item_clause_link layout, exposing its clause TextView and
 * the bound StatementClause. Every inflate and bind factory ends in ViewDataBinding's
 * inflateInternal or bind with this layout id, and takes the default binding component when none
 * is passed. The concrete subclass supplies setItem and the view lookup.
 */
package terms.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.statement.model.StatementClause;

import pl.lorletix.features.terms.R;

public abstract class ItemClauseLinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView clauseText;

  /**
   * Written by the subclass's setItem and read by getItem; null until an item is set.
   */
  @Bindable
  public StatementClause mItem;

  public ItemClauseLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clauseText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clauseText = clauseText;
  }

  public abstract void setItem(@Nullable StatementClause item);

  @Nullable
  public StatementClause getItem() {
    return mItem;
  }

  @NonNull
  public static ItemClauseLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClauseLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClauseLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClauseLinkBinding>inflateInternal(inflater, R.layout.item_clause_link, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemClauseLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClauseLinkBinding>inflateInternal(inflater, R.layout.item_clause_link, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated instead of inflating a new one, using the
   * default component.
   */
  public static ItemClauseLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClauseLinkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemClauseLinkBinding)ViewDataBinding.bind(component, view, R.layout.item_clause_link);
  }
}
