/*
 * Shows each co-owner of the offer as one RecyclerView row. The list given to the constructor is
 * held as passed, and getItemCount reports its size. Each bind reads the co-owner at that position
 * and fills the name, the formatted ID number and a one-line address into the three views that
 * each holder looks up once.
 */
package insurance.yu.summary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.yu.models.Address;
import pl.lorletix.libraries.network.model.yu.models.CoOwner;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class CoOwnerAdapter extends RecyclerView.Adapter<CoOwnerAdapter.CoOwnerViewHolder> {
	private List<CoOwner> coOwners;

	public CoOwnerAdapter(List<CoOwner> coOwners) {
		this.coOwners = coOwners;
	}

	@Override public CoOwnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.yu_summary_coowner_item, parent, false);

		return new CoOwnerViewHolder(v);
	}

	@Override public void onBindViewHolder(CoOwnerViewHolder holder, int position) {
		// The position from RecyclerView indexes the held list directly, so the list must not
		// change size without the adapter being notified.
		CoOwner owner = coOwners.get(position);
		holder.nameView.setText(owner.getName() + " " + owner.getLastName());
		holder.peselView.setText(holder.peselView.getContext().getString(R.string.owner_details_pesel_format,owner.getIdNumber()));
		Address address = owner.getAddress();
		// Builds text such as "Lipowa 5 | 10-100 Town". Unlike the insurer address in the summary
		// fragment, this address never includes an apartment number.
		String addressStr = address.getStreet() + " "
				+ address.getHouseNumber() + " | "
				+ address.getPostCode() + " "
				+ address.getCity();
		holder.addressView.setText(addressStr);

	}

	@Override public int getItemCount() {
		return coOwners.size();
	}

	public static class CoOwnerViewHolder extends RecyclerView.ViewHolder {

		public TextView nameView;
		public TextView peselView;
		public TextView addressView;

		public CoOwnerViewHolder(View itemView) {
			super(itemView);

			nameView = (TextView) itemView.findViewById(R.id.nameText);
			peselView = (TextView) itemView.findViewById(R.id.peselText);
			addressView = (TextView) itemView.findViewById(R.id.addressText);
		}
	}
}
