/*
 * Fills a single MaterialRadioButton from an AnswerItem. setAnswer stores the item, marks it dirty
 * and requests a rebind, and executeBindings later copies the answer's text and selected state
 * onto the button. A long bit mask, guarded by synchronizing on the binding, records what changed
 * between passes. setVariable routes the BR.answer slot to setAnswer.
 */
package app.quiz.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.radiobutton.MaterialRadioButton;

import app.quiz.BR;
import app.quiz.answer.AnswerItem;

public class ItemQuizRadioBindingImpl extends ItemQuizRadioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final MaterialRadioButton mboundView0;
    /**
     * Bit 1 marks a new answer and bit 2 a full invalidation. Starting at -1 sets every bit, so
     * the first pass binds.
     */
    private long mDirtyFlags = -1L;

    public ItemQuizRadioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view, the root radio button, into slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemQuizRadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mboundView0 = (MaterialRadioButton) bindings[0];
        // Clears the view's layout tag; the binding is attached to the root through setRootTag
        // instead.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            // Snapshots and clears the flags under the lock. A setAnswer that lands after this
            // point sets a bit again and gets its own pass.
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        boolean isSelected = false;
        AnswerItem mAnswer = this.mAnswer;

        java.lang.String banswerGetText = null;
        // Mask 3 covers both bits: flags are 1 after setAnswer and 2 after invalidateAll, and 1 &
        // 3 and 2 & 3 are both non-zero, so either cause rebinds. With a null answer, the button
        // gets null text and is unchecked.
        if ((l & 3L) != 0L) {
            if (mAnswer != null) {
                isSelected = mAnswer.isSelected();
                banswerGetText = mAnswer.getAnswerText();
            }
        }
        if ((l & 3L) != 0L) {
            TextViewBindingAdapter.setText(mboundView0, banswerGetText);
            CompoundButtonBindingAdapter.setChecked(mboundView0, isSelected);
        }
    }

    @Override
    public void setAnswer(@Nullable AnswerItem answer) {
        // The field is set before the dirty bit, so a pass that sees bit 1 reads the new item.
        mAnswer = answer;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.answer);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        boolean handled = false;
        // Any other variable id returns false, telling the caller the variable is not handled
        // here.
        if (BR.answer == i) {
            setAnswer((AnswerItem) obj);
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable fields are tracked and no field change ever
        // triggers a rebind.
        return false;
    }
}
