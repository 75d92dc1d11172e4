package pl.lorletix.pelnodex.mobi.android.dashboard.conditions;

/**
 * The insurance requirement screens that an InsuranceBaseActivity can show.
 */
public enum ConditionType {
    YU_CONDITIONS,
    CUK_CONDITIONS
}
