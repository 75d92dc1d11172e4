/*
 * Declares reading every stored SytaVik as an ArrayList and adding one.
 */
package app.sytavik.store

import java.util.ArrayList

import app.sytavik.model.SytaVik

interface SytaVikStore {
    fun getRoadModels(): ArrayList<SytaVik>
    fun addSytaVik(sytaVik: SytaVik)
}
