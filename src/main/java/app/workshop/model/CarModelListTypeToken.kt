/*
 * Subclassing TypeToken keeps ArrayList<Model> available at runtime for Gson's list parsing.
 */
package app.workshop.model

import com.google.gson.reflect.TypeToken

import pl.lorletix.features.workshopappointment.model.Model

class CarModelListTypeToken: TypeToken<java.util.ArrayList<Model>>()
