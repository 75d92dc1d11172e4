/*
 * Lists the offer's risk variants as priced rows. When an autocasco variant is present, the
 * constructor removes the STEAL_MAX variant and remembers it, so each autocasco row shows its own
 * price plus the theft price. OC rows also show the property and injury cover sums. When the
 * promotion is on, OC rows show the promotional price, the struck-through regular price and the
 * difference.
 */
package insurance.yu.summary;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.network.model.yu.models.RiskVariant;
import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.YuDiscountInfoActivity;

import app.device.TextHelper;
import app.insurance.model.form.RiskVariant2;

public class RiskVariantAdapter extends RecyclerView.Adapter<RiskVariantAdapter.RiskVariantViewHolder> {
	private List<RiskVariant> variants;
	private RiskVariant stealVariant;
	/**
	 * Uses optional digits with no decimals or grouping, so 1700 prints as "1700". Its inputs are
	 * already whole units after integer division by 100.
	 */
	public final DecimalFormat priceFormat = new DecimalFormat("#######");
	public boolean promotion;
	public boolean hasAutocasco = false;

	/**
	 * Makes two passes over the list. The first records whether AUTOCASCO_MIN or AUTOCASCO_MAX is
	 * present and keeps the last STEAL_MAX seen. The second copies the list, leaving out STEAL_MAX
	 * rows only when autocasco was found. Without autocasco the theft row stays visible and its
	 * price is not added to any other row.
	 */
	public RiskVariantAdapter(List<RiskVariant> riskVariant, boolean promotion) {
		List<RiskVariant> variants = new ArrayList<>();
		for (RiskVariant variant : riskVariant) {
			if(variant.getRiskVariantName().equals(RiskVariant2.AUTOCASCO_MIN) || variant.getRiskVariantName().equals(RiskVariant2.AUTOCASCO_MAX))  {
				hasAutocasco = true;
			}
			if(variant.getRiskVariantName().equals(RiskVariant2.STEAL_MAX)) {
				stealVariant = variant;
			}
		}
		for (RiskVariant variant : riskVariant) {
			if(variant.getRiskVariantName().equals(RiskVariant2.STEAL_MAX) && hasAutocasco)  {
				continue;
			}
			variants.add(variant);
		}

		this.variants = variants;
		this.promotion = promotion;
	}
	private String getFormattedString(int resId, Object... args) {
		return App.getContext().getString(resId, args);
	}
	@Override public RiskVariantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v =
				LayoutInflater.from(parent.getContext()).inflate(R.layout.yu_risk_variant_item, parent, false);
		return new RiskVariantViewHolder(v);
	}

	@Override public void onBindViewHolder(RiskVariantViewHolder holder, int position) {
		RiskVariant item = variants.get(position);
		int autocascoprice = 0;
		// For example, an autocasco amount of 150000 and a theft amount of 20000 give 200 + 1500 =
		// 1700. Each amount is divided by 100 on its own, so fractions are cut off, and 15099
		// gives 150.
		if((item.getRiskVariantName().equals(RiskVariant2.AUTOCASCO_MAX) || item.getRiskVariantName().equals(RiskVariant2.AUTOCASCO_MIN)) && stealVariant != null) {
			// Without a STEAL_MAX variant in the constructor's list, an autocasco row shows only its
			// own price.
			autocascoprice = this.stealVariant.getAmount()/100;
		}
		holder.stealPriceView.setText(getFormattedString(R.string.space_pln_with_value, priceFormat.format(autocascoprice + item.getAmount()/100 )));

		if(item.getRiskVariantName().equals(RiskVariant2.OC)) {
			holder.descriptionView.setText(getFormattedString(R.string.yu_damage_to_property_and_on_person,
					TextHelper.getNumberFormat().format(item.getOcPropertyDamageSum()/100),
					TextHelper.getNumberFormat().format(item.getOcPersonalInjurySum()/100)));

			if (promotion) {
				holder.stealPriceView.setText(getFormattedString(R.string.space_pln_with_value, priceFormat.format(autocascoprice + item.getPromotionalAmount() / 100)));
				// The difference is in whole units and is negative when the promotional amount is
				// lower: 40000 promotional and 50000 regular give -100.
				int discount = (item.getPromotionalAmount() - item.getAmount())/100;

				holder.promotionView.setVisibility(View.VISIBLE);
				holder.promotionView.setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), YuDiscountInfoActivity.class)));
				holder.promotionDiscountView.setText(String.valueOf(discount));
				holder.priceBeforeDiscountView.setVisibility(View.VISIBLE);
				int beforeDiscount = item.getAmount()/ 100;
				holder.priceBeforeDiscountView.setText(TextHelper.strikethrough(getFormattedString(R.string.space_pln_with_value, priceFormat.format(beforeDiscount))));
			} else {
				// Rows are recycled, so every non-promotional branch hides the promotion views to
				// clear any state left by an earlier promotional OC binding.
				holder.promotionView.setVisibility(View.GONE);
				holder.priceBeforeDiscountView.setVisibility(View.GONE);
			}
		} else {
			holder.descriptionView.setText(getFormattedString(R.string.yu_sum_oc, priceFormat.format(item.getSum()/100)));
			holder.promotionView.setVisibility(View.GONE);
			holder.priceBeforeDiscountView.setVisibility(View.GONE);
		}

		holder.nameView.setText(item.getRiskVariantName().getNameVariantName());
	}


	@Override public int getItemCount() {
		return variants.size();
	}

	public static class RiskVariantViewHolder extends RecyclerView.ViewHolder {

		public TextView nameView;
		public TextView descriptionView;
		public TextView stealPriceView;
		public TextView promotionDiscountView;
		public View promotionView;
		public TextView priceBeforeDiscountView;

		public RiskVariantViewHolder(View itemView) {
			super(itemView);
			nameView = (TextView) itemView.findViewById(R.id.yu_package_theft);
			descriptionView = (TextView) itemView.findViewById(R.id.yu_risk_variant_description);
			stealPriceView = (TextView) itemView.findViewById(R.id.stealCarPrizeText);
			promotionDiscountView = (TextView) itemView.findViewById(R.id.promotionDiscountText);
			promotionView = itemView.findViewById(R.id.promotionView);
			priceBeforeDiscountView = (TextView) itemView.findViewById(R.id.beforeDiscountPrice);
		}
	}
}
