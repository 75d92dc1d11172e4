/*
 * Feeds a RecyclerView with payment installments. Each row shows a 1-based row number, the
 * installment amount formatted through a currency string resource, and the installment's date
 * text. PaymentTerm is a mutable holder for a date string and an integer amount. The adapter keeps
 * the list reference it receives, and the item count follows that list's size.
 */
package insurance.yu.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class PaymentTermsAdapter extends RecyclerView.Adapter<PaymentTermsAdapter.PaymentTermViewHolder> {

    public List<PaymentTerm> items;

    public PaymentTermsAdapter(List<PaymentTerm> items) {
        this.items = items;
    }

    @Override
    public PaymentTermViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View quotationView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_term, parent, false);
        return new PaymentTermViewHolder(quotationView);
    }

    @Override
    public void onBindViewHolder(PaymentTermViewHolder holder, int position) {
        // Position 0 shows "1". Concatenating with "" passes a String, because setText(int) would
        // treat the number as a resource id.
        holder.rowNumberView.setText((position + 1) + "");
        // Inserts the integer amount into a string resource that adds the currency wording.
        holder.prizeView.setText(holder.prizeView.getContext().getString(R.string.zloty_with_space_and_number_value, items.get(position).getPrize()));
        holder.dateView.setText(items.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the three text views once per inflated row so binding does not search the view tree
     * again.
     */
    public static class PaymentTermViewHolder extends RecyclerView.ViewHolder {
        public TextView prizeView;
        public TextView dateView;
        public TextView rowNumberView;

        public PaymentTermViewHolder(View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.dateText);
            prizeView = itemView.findViewById(R.id.prizeText);
            rowNumberView = itemView.findViewById(R.id.rowNumber);
        }
    }

    public static class PaymentTerm {
        private String date;
        private int prize;


        public PaymentTerm(String date, int prize) {
            this.date = date;
            this.prize = prize;
        }

        /**
         * Leaves date null and prize 0 until the setters are called.
         */
        public PaymentTerm() {
        }

        public String getDate() {
            return date;
        }

        public int getPrize() {
            return prize;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setPrize(int prize) {
            this.prize = prize;
        }
    }
}
