package pl.lorletix.pelnodex.mobi.android.common.ui.views.geocode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pl.lorletix.libraries.network.model.GeocodeDescription;
import pl.lorletix.pelnodex.mobi.android.resources.R;

/**
 * The destination screen's groups (favourites, history) with their places. A place row shows its
 * name and city; its action button picks it, its shortcut button puts it on the home screen, and
 * in editing mode its buttons edit or remove it.
 */
public class GeocodeListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<GeocodeGroup> groups;
    private GroupListener listener;
    private boolean editingEnabled;

    public GeocodeListAdapter(Context context, List<GeocodeGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    public void setListener(GroupListener listener) {
        this.listener = listener;
    }

    /**
     * In editing mode the rows show their edit and delete buttons.
     */
    public void setEditingEnabled(boolean editingEnabled) {
        this.editingEnabled = editingEnabled;
    }

    public void removeItem(int groupPosition, int childPosition) {
        groups.get(groupPosition).getDescriptions().remove(childPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getDescriptions().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getDescriptions().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.geocode_group_item, parent, false);
        final GeocodeGroup group = groups.get(groupPosition);
        ((ImageView) view.findViewById(R.id.geocodeGroup_icon)).setImageResource(group.getIcon());
        ((TextView) view.findViewById(R.id.geocodeGroup_title)).setText(group.getTitle());
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.geocode_list_item, parent, false);
        final GeocodeDescription description = groups.get(groupPosition).getDescriptions().get(childPosition);
        ((TextView) view.findViewById(R.id.geocodeItem_name)).setText(description.getName());
        ((TextView) view.findViewById(R.id.geocodeItem_city)).setText(description.getCityName());
        final Button action = (Button) view.findViewById(R.id.geocodeItem_action);
        action.setText(groups.get(groupPosition).getActionText());
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDestinationSelected(groupPosition, childPosition, description);
                }
            }
        });
        view.findViewById(R.id.geocodeItem_edit).setVisibility(editingEnabled ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.geocodeItem_delete).setVisibility(editingEnabled ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.geocodeItem_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEditDestination(groupPosition, childPosition, description);
                }
            }
        });
        view.findViewById(R.id.geocodeItem_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteItem(groupPosition, childPosition, description);
                }
            }
        });
        view.findViewById(R.id.geocodeItem_shortcut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.showShortcutDialog(groupPosition, childPosition, description);
                }
            }
        });
        return view;
    }
}
