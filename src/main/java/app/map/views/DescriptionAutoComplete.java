package app.map.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.ListAdapter;

import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import pl.lorletix.libraries.network.model.GeocodeDescription;

public class DescriptionAutoComplete extends AutoCompleteTextView {

    private OnDescriptionSetListener listener;

    public interface OnDescriptionSetListener {
        void onDescriptionSet();
    }

    public void setOnDescriptionSetListener(OnDescriptionSetListener listener) {
        this.listener = listener;
    }
    public DescriptionAutoComplete(Context context) {
		super(context);
	}
    
    public DescriptionAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
	
    public GeocodeDescription description;
    
    /**
     * Setting a description through this method never filters the suggestions.
     */
    public void setDescription(final GeocodeDescription description) {
        applyDescription(description, false);
    }

    public GeocodeDescription getDescription() {
    	return description;
    }
    
    /**
     * Only the stored description is cleared; the visible text stays.
     */
    public final void clearDescription() {
    	this.description = null;
    }

    public void applyDescription(final GeocodeDescription description, final boolean filter){
        // Posted to the UI thread so it can be called from any thread. getDescription returns the
        // old value until it runs.
        UiThread.post(new Runnable() {
            @Override
            public void run() {
                DescriptionAutoComplete.this.description = description;
                // The description must be non-null, because getCityName is called on it here.
                setText(DescriptionAutoComplete.this.description.getCityName(), filter);
                // Puts the caret after the city name.
                setSelection(DescriptionAutoComplete.this.description.getCityName().length());
                if (listener != null) {
                    listener.onDescriptionSet();
                }
            }
        });
    }

    @Override
    public CharSequence convertSelectionToString(Object selectedItem) {
        // keeps the current text instead of the selected item's string
        return this.getText().toString();
    }

    /**
     * Sets text with or without filtering. On API 17 and newer this is delegated to the framework; on older
     * versions, when filtering is not wanted, the adapter is detached while the text is set so the suggestions
     * are not refreshed.
     *
     * @param text      The text to set.
     * @param usePrefix Whether to end up with a filter after setting the text.
     */
    @Override
    public void setText(CharSequence text, boolean usePrefix) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            super.setText(text, usePrefix);
        } else {
            // With filtering wanted, a plain setText already filters.
            if (usePrefix) {
                super.setText(text);
            } else {
                final ListAdapter adapter = this.getAdapter();
                // Detaching the adapter stops setText from refreshing the suggestions. It is
                // reattached right after.
                super.setAdapter(null);
                super.setText(text);
                if (adapter instanceof ArrayAdapter) {
                    super.setAdapter((ArrayAdapter<?>) adapter);
                } else {
                    // The adapter must be an ArrayAdapter, a CursorAdapter or null; any other type
                    // fails this cast.
                    super.setAdapter((CursorAdapter) adapter);
                }
            }
        }
    }
}
