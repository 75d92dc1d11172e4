/*
 * Lists the stored FVInfo entries by name and registration plate, and lets the user open one,
 * create a new one, or remove one after confirming. The activity's items list and the adapter's
 * list are the same object, so refreshItems can clear and refill it from FVInfo.getAll and then
 * notify the adapter. onResume calls refreshItems, so entries added, edited or removed on other
 * screens show when the user returns. Tapping a row starts FVInfoDetailsActivity with the row's
 * uuid in the "uuid" extra, and the new button starts FVInfoNewActivity with no extras, so it
 * opens in create mode.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import list.ItemClickSupport;
import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.BaseSettingsActivity;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

public class FVInfoActivity extends BaseSettingsActivity {

    private FVInfoAdapter adapter;
    /**
     * The adapter holds this same list, so it must be changed in place; assigning a new list here
     * would leave the adapter showing the old one.
     */
    private List<FVInfo> items = new ArrayList<FVInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fv_info);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.pelnodex_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.fv_info_title);

        // The adapter is built before the list is filled, which still works because it keeps a
        // reference to the list rather than a snapshot of it.
        adapter = new FVInfoAdapter(FVInfoActivity.this, items);
        // This first fill is cleared and reloaded by refreshItems in onResume, which runs right
        // after onCreate.
        items.addAll(FVInfo.getAll());
        AppLog.debug("FVInfoActivity - items: " + items.toString());
        RecyclerView list = (RecyclerView) findViewById(R.id.fvinfo_list);
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(this));

        ItemClickSupport.of(list)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, int position, View v) {
                        // The position indexes the adapter's list, which is the activity's items,
                        // so the row maps to the entry bound at that position.
                        FVInfo item = ((FVInfoAdapter) parent.getAdapter()).items.get(position);
                        AppLog.debug("FVInfoActivity - onItemClick: " + item);

                        Intent intent = new Intent(FVInfoActivity.this, FVInfoDetailsActivity.class);
                        // FVInfoDetailsActivity reads the entry by the "uuid" key, so the two
                        // names must stay in step.
                        intent.putExtra("uuid", item.getUuid());
                        startActivity(intent);
                    }
                });

        findViewById(R.id.fvinfo_button_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FVInfoActivity.this, FVInfoNewActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshItems();
    }

    /**
     * Reloads the full list from storage and redraws every row; it is called on resume and after a
     * removal is confirmed.
     */
    public void refreshItems() {
        items.clear();
        items.addAll(FVInfo.getAll());
        adapter.notifyDataSetChanged();
    }

    /**
     * Binds each FVInfo to a list_fvinfo row with its name, plate and a remove button; the item
     * count is the size of the shared list.
     */
    class FVInfoAdapter extends RecyclerView.Adapter<FVInfoAdapter.FVInfoViewHolder> {

        private LayoutInflater inflater;
        private List<FVInfo> items;

        public FVInfoAdapter(Context context, List<FVInfo> items) {
            inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public FVInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_fvinfo, parent, false);
            return new FVInfoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FVInfoViewHolder holder, int position) {
            // The entry is captured for the remove listener, and the listener is set on every
            // bind, so a recycled holder always removes the entry it now shows.
            final FVInfo item = items.get(position);
            holder.nameView.setText(item.getName());
            holder.plateView.setText(item.getRegistrationPlate());
            holder.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRemoveDialog(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class FVInfoViewHolder extends RecyclerView.ViewHolder {

            private TextView nameView;
            private TextView plateView;
            private ImageButton removeButton;

            public FVInfoViewHolder(View view) {
                super(view);

                nameView = (TextView) view.findViewById(R.id.fvinfo_name);
                plateView = (TextView) view.findViewById(R.id.fvinfo_registration_plate);
                removeButton = (ImageButton) view.findViewById(R.id.fvinfo_remove_button);
            }
        }
    }

    /**
     * Asks for confirmation. OK removes every stored entry with the item's uuid and then refreshes
     * the list, and Cancel only closes the dialog.
     */
    public void showRemoveDialog(final FVInfo item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                R.style.AppCompatDialogStyle);
        builder.setMessage(R.string.fv_remove_dialog_description)
                .setTitle(R.string.fv_remove_dialog_title);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FVInfo.removeByUuid(item.getUuid());
                refreshItems();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The dialog cannot be closed by back or by touching outside, so it closes only through OK
        // or Cancel.
        builder.setCancelable(false);
        builder.show();
    }
}
