/*
 * Turns a list of SettingItem objects into list rows, each inflated from the list_setting layout
 * and filled with the item's label and image. The list given to the constructor is kept as items,
 * and both getView and getItemClass read it by position, so changes to that list show up in both.
 */
package app.ui.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pl.lorletix.pelnodex.mobi.android.core.R;

public class SettingsAdapter extends ArrayAdapter<SettingItem> {

  private Context context;
  private List<SettingItem> items;

  public SettingsAdapter(final Context context, List<SettingItem> objects) {
    super(context, R.layout.list_setting, objects);
    this.context = context;
    this.items = objects;
  }

  /**
   * pos must be a valid index into items; the target class is returned as stored, possibly null.
   */
  public Class<?> getItemClass(int pos) {
    return items.get(pos).getTargetClass();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // A new row is inflated on every call and convertView is not used; attachToRoot is false
    // because the list adds the returned row itself.
    View rowView = inflater.inflate(R.layout.list_setting, parent, false);

    TextView tvName = (TextView) rowView.findViewById(R.id.list_setting_name);
    ImageView icon = (ImageView) rowView.findViewById(R.id.list_setting_image);

    SettingItem item = items.get(position);

    tvName.setText(item.getLabel());
    icon.setImageResource(item.getImageResId());

    return rowView;
  }

}
