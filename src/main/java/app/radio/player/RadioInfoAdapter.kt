/*
 * Shows a list of RadioInfo entries in an adapter-backed list view, where each row shows the
 * entry's title and an icon that Glide loads into the row. Rows are recycled: a new row is
 * inflated only when no old row is passed in, and its binding is kept for later reuse. Tapping a
 * row passes its position and item to the callback given to the constructor.
 */
package app.radio.player

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.radio.binding.RadioInfoItemBinding
import com.bumptech.glide.Glide
import pl.lorletix.libraries.radio.data.model.RadioInfo

class RadioInfoAdapter(
    private val requireContext: Context,
    private val radioInfoList: List<RadioInfo>,
    private val onClickItem: (Int, RadioInfo) -> Unit,
) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: RadioInfoItemBinding

        val view: View
        if (convertView == null) {
            binding = RadioInfoItemBinding.inflate(LayoutInflater.from(requireContext), parent, false)
            // The binding is kept in the view's tag so a recycled view can reuse it
            view = binding.root.also { it.tag = binding }
        } else {
            // This cast only works for rows this adapter inflated, because those are the only rows
            // whose tag was set to a binding.
            binding = convertView.tag as RadioInfoItemBinding
            view = convertView
        }

        val radioInfo = getItem(position)

        binding.radioInfoTitle.text = radioInfo.radInfoTitle
        Glide.with(requireContext)
            .load(radioInfo.radInfoIcon)
            .into(binding.radioInfoIcon)

        // The listener is set again on every bind, so a recycled row reports its current position
        // and item, not the ones it showed before.
        binding.radioInfoItemLayout.setOnClickListener {
            onClickItem.invoke(position, radioInfo)
        }

        return view
    }

    override fun getItem(position: Int): RadioInfo {
        return radioInfoList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return radioInfoList.size
    }
}
