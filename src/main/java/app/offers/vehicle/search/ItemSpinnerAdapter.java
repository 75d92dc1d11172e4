/*
 * Adapts a list of parameter values to a spinner in which the first entry is a hint. Both the
 * closed spinner and its dropdown rows are built by the same view method. Each row is inflated
 * once, and its text view is kept in a holder stored as the row's tag, so recycled rows skip the
 * lookup. The first row is dimmed and reports itself as not enabled, so it cannot be picked.
 */
package app.offers.vehicle.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

import app.insurance.model.form.ParameterValue;

public class ItemSpinnerAdapter extends ArrayAdapter<ParameterValue> {
    /**
     * Same list reference handed to the superclass, returned as is by getItems.
     */
    private List<ParameterValue> items;

    public static class ViewHolder {
        private TextView textView;

        public static TextView getTextView(ViewHolder viewHolder) {
            return viewHolder.textView;
        }

        /**
         * Casts the row view itself, so the dropdown item layout's root must be a TextView.
         */
        private ViewHolder(View view) {
            this.textView = (TextView) view;
        }
    }

    public ItemSpinnerAdapter(Context context, List<ParameterValue> list) {
        super(context, R.layout.yu_spinner_dropdown_item, list);
        this.items = list;
    }

    public List<ParameterValue> getItems() {
        return this.items;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        // Reusing getView gives dropdown rows the same layout, text and hint dimming as the closed
        // spinner.
        return getView(position, view, viewGroup);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.yu_spinner_dropdown_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        ParameterValue item = getItem(position);
        if (item != null) {
            // A null item keeps whatever text a recycled row already had.
            ViewHolder.getTextView(viewHolder).setText(item.getValue());
        }
        // the first entry is a hint and is shown dimmed
        if (position == 0) {
            ViewHolder.getTextView(viewHolder).setAlpha(0.5f);
        } else {
            // Alpha must be reset here because a row recycled from position 0 would otherwise stay
            // at half opacity.
            ViewHolder.getTextView(viewHolder).setAlpha(1.0f);
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Makes the hint row at position 0 unselectable; every other position is enabled.
        return position != 0;
    }
}
