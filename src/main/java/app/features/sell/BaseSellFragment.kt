/*
 * Gives each sell-flow fragment lazy access to the MotoSellViewModel shared through the activity,
 * and to the host activity cast as SellNavigator.
 */
package app.features.sell

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.sell.coroutines.MotoSellViewModel

abstract class BaseSellFragment : Fragment() {
	val viewModel: MotoSellViewModel by lazy { ViewModelProvider(requireActivity()).get(MotoSellViewModel::class.java) }
	val hostActivity: SellNavigator by lazy { requireActivity() as SellNavigator }
}
