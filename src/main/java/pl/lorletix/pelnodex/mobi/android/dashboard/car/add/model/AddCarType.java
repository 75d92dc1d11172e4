package pl.lorletix.pelnodex.mobi.android.dashboard.car.add.model;

/**
 * Why the add-car screen was opened, passed to it as the "ADD_CAR_TYPE" extra.
 */
public enum AddCarType {
    BASE,
    BASE_HAS_CAR,
    YU_ADD_CAR,
    CUK_EVALUATE,
    CUK_ADD_CAR_AND_EVALUATE,
    CUK_CHANGE_CAR_AND_EVALUATE
}
