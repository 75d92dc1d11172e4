/*
 * Shows a list of CoOwner records as rows with name, ID number and address. It turns taps into
 * listener calls. A row tap calls onEdit, and a tap on the row's more button calls onMore. The
 * adapter position is looked up from the RecyclerView at click time rather than stored at bind
 * time. The list is the caller's own reference, so the caller must notify the adapter after
 * changing it.
 */
package x.c.h.b.a.g.o.i.i.i.coowner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.yu.models.Address;
import pl.lorletix.libraries.network.model.yu.models.CoOwner;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class CoOwnersAdapter extends RecyclerView.Adapter<CoOwnersAdapter.ViewHolder> {


    /**
     * Held by reference, not copied; removals made by the owner of the list show up here after a
     * notify call.
     */
    private List<CoOwner> coOwners;
    private OnCoOwnerActionListener listener;
    /**
     * Needed only to map a clicked item view back to its adapter position.
     */
    private RecyclerView recyclerView;

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position is resolved when the click happens, so it stays right after rows above
            // it are removed.
            int position = recyclerView.getChildAdapterPosition(v);
            listener.onEdit(position, coOwners.get(position), v);
        }
    };

    private View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Assumes the more button is a direct child of the row's root view, since that root is
            // what the RecyclerView can map to a position.
            View itemView = (View) v.getParent();
            int position = recyclerView.getChildAdapterPosition(itemView);
            // The popup anchor is the moreImage view found inside the button, not the button
            // itself.
            listener.onMore(position, coOwners.get(position), v.findViewById(R.id.moreImage));
        }
    };

    public interface OnCoOwnerActionListener {
        void onEdit(int position, CoOwner owner, View anchor);

        void onMore(int position, CoOwner owner, View anchor);
    }

    public CoOwnersAdapter(List<CoOwner> coOwners, OnCoOwnerActionListener listener, RecyclerView recyclerView) {
        this.coOwners = coOwners;
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coowner, parent, false);
        ViewHolder vh = new ViewHolder(view);
        // Both listeners are shared instances attached once per holder at creation, not on every
        // bind, because they carry no per-row data.
        vh.moreButton.setOnClickListener(this.moreClickListener);
        view.setOnClickListener(this.itemClickListener);
        return vh;
    }

    @Override
    public int getItemCount() {
        return coOwners.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CoOwner coOwner = coOwners.get(position);
        holder.nameText.setText(coOwner.getName() + " " + coOwner.getLastName());
        // The ID number is inserted into a formatted string resource taken from the row's own
        // context.
        holder.peselText.setText(holder.peselText.getContext().getString(R.string.owner_details_pesel_format, coOwner.getIdNumber()));

        Address address = coOwner.getAddress();
        // For example, street "Oak", house "5", apartment "2", post code "10-100" and city "Town"
        // become "Oak 5 2 | 10-100 Town". Any null part is written as the text null by string
        // concatenation.
        String addressString = address.getStreet() + " " + address.getHouseNumber() + " " + address.getApartmentNumber() + " | " + address.getPostCode() + " " + address.getCity();
        holder.addressText.setText(addressString);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once per holder so binding does no findViewById calls.
         */
        public TextView nameText, peselText, addressText;
        public View moreButton;

        public ViewHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.nameText);
            this.peselText = itemView.findViewById(R.id.peselText);
            this.addressText = itemView.findViewById(R.id.addressText);
            this.moreButton = itemView.findViewById(R.id.moreButton);
        }
    }
}
