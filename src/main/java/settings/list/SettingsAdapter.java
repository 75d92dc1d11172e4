/*
 * Shows SettingItem rows, each with a tinted icon and a name. getItemClass maps a list position
 * back to that item's class.
 */
package settings.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import pl.lorletix.features.settings.R;

public class SettingsAdapter extends ArrayAdapter<SettingItem> {

    private List<SettingItem> items;
    private Context context;

    public SettingsAdapter(Context context, List<SettingItem> items) {
        super(context, R.layout.list_setting, items);
        this.context = context;
        this.items = items;
    }

    public Class<?> getItemClass(int position) {
        return items.get(position).getType();
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_setting, viewGroup, false);

        TextView textView = (TextView) rowView.findViewById(R.id.list_setting_name);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.list_setting_image);

        SettingItem item = items.get(pos);
        textView.setText(item.getName());
        imageView.setImageResource(item.getImageResId());
        imageView.setImageTintList(ContextCompat.getColorStateList(context, R.color.white_four));

        return rowView;
    }
}
