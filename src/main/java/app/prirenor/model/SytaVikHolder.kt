package app.prirenor.model

import app.sytavik.model.SytaVik

/**
 * Model class holding simple road data
 */
class SytaVikHolder(val sytaVik: SytaVik)
