package pl.lorletix.pelnodex.mobi.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Nick suggestions from the server for the nick field. Every suggestion is offered whatever was
 * typed, and only the first row shows the header view.
 */
public class NickSuggestionAdapter extends ArrayAdapter<String> {

    private final int headerId;

    public NickSuggestionAdapter(Context context, int layoutId, int textViewId, int headerId) {
        super(context, layoutId, textViewId, new ArrayList<String>());
        this.headerId = headerId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        View header = view.findViewById(headerId);
        if (header != null) {
            header.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<String> all = new ArrayList<>();
                for (int i = 0; i < getCount(); i++) {
                    all.add(getItem(i));
                }
                FilterResults results = new FilterResults();
                results.values = all;
                results.count = all.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }
}
