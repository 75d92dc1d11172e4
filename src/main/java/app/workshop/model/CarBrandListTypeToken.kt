/*
 * Keeps the full ArrayList<Brand> type available at runtime so Gson can build typed lists.
 */
package app.workshop.model

import com.google.gson.reflect.TypeToken

import pl.lorletix.features.workshopappointment.model.Brand

class CarBrandListTypeToken: TypeToken<java.util.ArrayList<Brand>>()
