/*
 * Maps genders to a boolean flag. valueOf(true) gives MALE and valueOf(false) gives FEMALE,
 * because both booleans match a constant.
 */
package app.roadservice.model;

public enum Gender {

    MALE(true), FEMALE(false);

    private final boolean sex;

    private Gender(final boolean sex) {
        this.sex = sex;
    }

    public boolean getSex() {
        return sex;
    }

    public static Gender valueOf(final boolean sex) {
        for (Gender i : Gender.values()) {
            if (i.getSex() == sex) {
                return i;
            }
        }
        return MALE;
    }

}
