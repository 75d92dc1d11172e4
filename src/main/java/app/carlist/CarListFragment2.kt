package app.carlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sell.coroutines.SellFragment
import offer.model.CarModel
import offer.model.Result2
import pl.lorletix.feature.talralio.R

class CarListFragment2 : SellFragment() {

    private val cars = mutableListOf<CarModel>()
    /**
     * Created in onViewCreated because the RecyclerView exists only once the view is created; the
     * adapter shares the cars list itself.
     */
    private lateinit var adapter: CarsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_moto_car_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = CarsAdapter(cars, view.findViewById(R.id.carsRecycler))

        requireView().findViewById<RecyclerView>(R.id.carsRecycler).layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL, false
        )
        requireView().findViewById<RecyclerView>(R.id.carsRecycler).adapter = adapter

        viewModel.carModelsState.observe(viewLifecycleOwner, this::onCarsLoaded)
        requireView().findViewById<Button>(R.id.nextButton).setOnClickListener(this::onNextClicked)
        requireView().findViewById<Button>(R.id.addCarButton).setOnClickListener(this::onAddCarClicked)
    }

    private fun onCarsLoaded(result: Result2<*>) {
        val loaded: List<CarModel>? = result.value as List<CarModel>?

        if (loaded != null) {
            val selectedId = cars.getOrNull(adapter.selectedPosition)?.id
            // Cleared in place, not replaced, since the adapter reads this same list.
            cars.clear()

            // Cars that are already selected elsewhere are left out of the list
            var list: List<CarModel> = loaded
            // Each selected id removes matching cars; ids not in the list change nothing.
            controller.getOfferIds().forEach { id ->
                list = list.filter { car ->
                    car.id != id
                }
            }
            cars.addAll(list)
            // The checked car stays checked at its new index; if it is gone, the first car is.
            adapter.selectedPosition = cars.indexOfFirst { it.id == selectedId }.coerceAtLeast(0)
            adapter.notifyDataSetChanged()
        }
    }

    private fun onNextClicked(view: View) {
        // With no car left in the list there is nothing to submit.
        if (cars.isEmpty()) return
        controller.showProgress(true)

        // Index into the filtered list, which matches the adapter's rows.
        val selectedCar = cars[adapter.selectedPosition]
        viewModel.updateState.value = Result2.success(selectedCar)
        viewModel.createOfferHtml(selectedCar, vehicleResult = viewModel.updateState.value)
    }

    private fun onAddCarClicked(view: View) {
        controller.hideKeyboard()
    }
}
