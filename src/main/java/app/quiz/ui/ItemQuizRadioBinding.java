/*
 * Declares a data-binding wrapper for the item_quiz_radio layout with one bindable variable, an
 * AnswerItem. The static inflate and bind methods create instances through ViewDataBinding, which
 * returns the binding registered for that layout. A subclass implements setAnswer to store the
 * item and schedule a rebind, while getAnswer only reads the field.
 */
package app.quiz.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.quiz.answer.AnswerItem;

import pl.lorletix.features.orlenquiz.R;

public abstract class ItemQuizRadioBinding extends ViewDataBinding {
  @Bindable
  public AnswerItem mAnswer;

  public ItemQuizRadioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAnswer(@Nullable AnswerItem answer);

  @Nullable
  public AnswerItem getAnswer() {
    return mAnswer;
  }

  @NonNull
  public static ItemQuizRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the app's default binding component, so callers that don't pass one get the same
    // adapters as other bindings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQuizRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuizRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding registered for item_quiz_radio is this type. root and
    // attachToRoot behave as they do for LayoutInflater.
    return (ItemQuizRadioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_quiz_radio, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemQuizRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemQuizRadioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_quiz_radio, null, false, component);
  }

  public static ItemQuizRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuizRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_quiz_radio; the result is cast to this type.
    return (ItemQuizRadioBinding)ViewDataBinding.bind(component, view, R.layout.item_quiz_radio);
  }
}
