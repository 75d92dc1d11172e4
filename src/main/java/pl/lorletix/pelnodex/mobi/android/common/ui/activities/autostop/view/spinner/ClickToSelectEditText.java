/*
 * An EditText that behaves like a spinner: it never takes focus, and clicking it opens a dialog
 * listing item labels. Choosing a label writes it into the field and notifies an optional listener
 * with the item and its index. setItems must be called before clicks do anything, because it
 * installs the click handler.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop.view.spinner;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import pl.lorletix.pelnodex.mobi.android.base.R;

/**
 * An {@link android.widget.EditText} component that displays a dialog with the list of selectable options.
 * User pick one of the options and the EditText displays selected option.
 */

public class ClickToSelectEditText<T extends SpinnerItem>
        extends AppCompatEditText {

    List<T> items;
    String[] itemLabels;
    ItemSelectedListener<T> listener;
    /**
     * Field initializers run after the superclass constructor has applied XML attributes, so this
     * captures the hint set at construction. A later setHint does not change the dialog title.
     */
    CharSequence dialogTitle = getHint();

    public ClickToSelectEditText(final Context context) {
        super(context);
    }

    public ClickToSelectEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickToSelectEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Applied on every draw, this keeps the field unfocusable so the soft keyboard never opens,
     * while clicks still reach the listener.
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Set as inactive
        setFocusable(false);
        setClickable(true);
    }

    /**
     * Builds itemLabels in the list's iteration order, so index i in the dialog maps to
     * items.get(i). A null list throws at size(). An empty list gives a dialog with no entries.
     */
    public void setItems(List<T> items) {
        this.items = items;
        this.itemLabels = new String[items.size()];
        int i = 0;
        for (T item : this.items) {
            itemLabels[i++] = item.getLabel();
        }
        // Each call replaces the click listener, so a dialog opened later always shows the latest
        // items.
        showItemDialog();
    }

    private void showItemDialog() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext(), R.style.AppCompatDialogStyle);
                builder.setTitle(dialogTitle);
                // which is the tapped label's index, and it is valid for items because both arrays
                // were built in the same order.
                builder.setItems(itemLabels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setText(itemLabels[which]);
                        if (listener != null)
                            listener.onItemSelected(items.get(which), which);
                    }
                });
                // A null listener on the positive button just dismisses the dialog without
                // selecting anything.
                builder.setPositiveButton(R.string.close, null);
                builder.create().show();
            }
        });
    }

    public void setOnItemSelectedListener(ItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Receives the selected item together with its position in the list passed to setItems.
     */
    public interface ItemSelectedListener<T> {
        void onItemSelected(T selected, int index);
    }
}
