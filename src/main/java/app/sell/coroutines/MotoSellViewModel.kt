package app.sell.coroutines

import com.github.kittinunf.fuel.core.FuelError
import i.e.b.b.a_2
import offer.model.CarData
import offer.model.CarModel
import offer.model.PhoneVerification
import offer.model.Result2
import offer.model.VehicleHistory2
import java.net.ConnectException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class MotoSellViewModel {

    private suspend fun postVehicleSaveAction(viewModel: MotoSellViewModel, result: Result2<CarModel>){
        // The value is unwrapped with !!, so a result without a value throws NullPointerException;
        // pass successes only.
        val vehicle = result.value!!
        viewModel.handleSaveResult(vehicle, origin = result)

    }

    private suspend fun postVehicleRequest(viewModel: MotoSellViewModel, vehicle: CarData):Result2<CarModel>{
        val storage = getStorage(viewModel)
        // With no else branch, this when must cover every case of the returned type, so a new case
        // breaks compilation.
        return when (val result = storage.postVehicle(vehicle)) {
            is a_2.c_2 -> {
                Result2.success(result.e())
            }
            is a_2.b_2 -> {
                Result2.failure(result.f())
            }
        }
    }

    private suspend fun historyFailReport(viewModel: MotoSellViewModel, fromDraft: Boolean, car: CarModel) {
        // The failure is always a wrapped ConnectException, whatever the real cause; history is
        // cleared only outside drafts, as in historyHtmlHandler.
        viewModel.getOfferState().value =
            Result2.failure(FuelError.wrap(ConnectException("History download failed")))
        if (!fromDraft) viewModel.getRepository().value!!.applyHistory(car, null)
        getLogger(viewModel).log("http on history fail")
    }


    private suspend fun carHistoryFetch(car:CarModel, html:String):Result2<VehicleHistory2>{
         val storage = getStorage(this)
         return when (val result = storage.parseCarHistory(car.id, html)) {
             is a_2.c_2 -> {
                 val result = result.e()
                 getLogger(this).log("car history success")
                 Result2.success(result)
             }
             is a_2.b_2 -> {
                 val err = result.f()
                 getLogger(this).log("car history fail: $err")
                 Result2.failure(err)
             }
         }
    }

    private suspend fun historyHtmlHandler(
        fromDraft: Boolean,
        viewModel: MotoSellViewModel,
        car: CarModel,
        vehicleResult: Result2<CarModel>,
        html: String
    ) {
        // The history parse runs on Dispatchers.IO; the state writes below run only after it
        // returns, back on the caller's dispatcher.
        val result = withContext(Dispatchers.IO) {
            viewModel.carHistoryFetch(car, html)
        }
        // A draft never publishes the vehicle and keeps any earlier history on failure, while the
        // other path clears it with null.
        if (fromDraft) {
            // Draft: apply the history only when it was fetched
            if (result.isSuccess) { (viewModel.getRepository().value!!).applyHistory(car, result.value!!) }
        } else {
            // Publish the vehicle, then apply the fetched history or clear it
            viewModel.getVehicleState().value = vehicleResult
            if (result.isSuccess) {
                (viewModel.getRepository().value!!).applyHistory(car, result.value!!)
            } else {
                (viewModel.getRepository().value!!).applyHistory(car, null)
            }
        }
        // Both paths set and publish the history result, not the vehicle result.
        viewModel.getOfferState().value = result
        viewModel.getOfferEvents().publish(result)


    }

    private suspend fun updateVehicleSaveAction(viewModel: MotoSellViewModel, result: Result2<CarModel>){
        val vehicle = result.value!!
        viewModel.handleSaveResult(vehicle, isUpdate = true)
    }

    private suspend fun updateVehicleRequest(viewModel: MotoSellViewModel, vehicleId:Long, vehicle: CarData):Result2<CarModel>{
        val storage = getStorage(viewModel)
        return when(val result = storage.updateVehicle(vehicleId, vehicle)) {
            is a_2.c_2 ->Result2.success(result.e())
            is a_2.b_2 ->Result2.failure(result.f())
        }
    }

    private suspend fun verifyPhoneRequest(viewModel:MotoSellViewModel, phone:PhoneVerification):Result2<String>{
        val storage = getStorage(viewModel)
        return when(val result = storage.verifyPhoneNumber(phone)) {
            is a_2.c_2 ->Result2.success(result.e())
            is a_2.b_2 ->Result2.failure(result.f())
        }
    }

}
