package pl.lorletix.pelnodex.mobi.android.common.ui.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pl.lorletix.pelnodex.mobi.android.resources.R;

/**
 * The rows of the route's guide list, one manoeuvre each.
 */
public class GuideListAdapter extends ArrayAdapter<GuideItem> {

    public GuideListAdapter(Context context, List<GuideItem> items) {
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.guide_list_item, parent, false);
        final GuideItem item = getItem(position);
        ((ImageView) view.findViewById(R.id.guideItem_icon)).setImageResource(item.getIcon());
        ((TextView) view.findViewById(R.id.guideItem_description)).setText(item.getDescription());
        ((TextView) view.findViewById(R.id.guideItem_distance)).setText(item.getDistance());
        ((TextView) view.findViewById(R.id.guideItem_label)).setText(item.getLabel());
        return view;
    }
}
