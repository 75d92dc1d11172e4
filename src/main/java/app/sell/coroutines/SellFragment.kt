/*
 * Base for sell fragments that lazily reach the host activity and its view model.
 */
package app.sell.coroutines

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

abstract class SellFragment : Fragment() {

    /**
     * Resolved on first access, so the host activity must implement SellView.
     */
    val controller by lazy { activity as SellView }
    val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(MotoSellViewModel::class.java)
    }

}
