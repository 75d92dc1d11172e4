/*
 * Lists car kinds, each with a numeric code, a display string resource and the sound prompt that
 * announces it. valueOf(int) maps a stored code back to its constant.
 */
package app.sound.engine;

import pl.lorletix.libraries.sounds.R;

public enum UndercoverCar {
    INNY(0, R.string.other, SoundPrompt.UNDERCOVER_OTHER),
    SKODA(1, R.string.skoda, SoundPrompt.UNDERCOVER_SKODA),
    RENAULT(2, R.string.renault, SoundPrompt.UNDERCOVER_RENAULT),
    KIA(3, R.string.kia, SoundPrompt.UNDERCOVER_KIA),
    OPEL(4, R.string.opel, SoundPrompt.UNDERCOVER_OPEL),
    PEUGEOT(5, R.string.peugeot, SoundPrompt.UNDERCOVER_PEUGEOT),
    FORD(6, R.string.ford, SoundPrompt.UNDERCOVER_FORD),
    FIAT(7, R.string.fiat, SoundPrompt.UNDERCOVER_FIAT),
    ALFA(8, R.string.alfa, SoundPrompt.UNDERCOVER_ALFA),
    VW(9, R.string.vw, SoundPrompt.UNDERCOVER_VOLKSWAGEN),
    MOTOCYKL(10, R.string.bike, SoundPrompt.UNDERCOVER_MOTOCYKL),
    AUDI(11, R.string.audi, SoundPrompt.UNDERCOVER_AUDI),
    BMW(12, R.string.bmw, SoundPrompt.UNDERCOVER_BMW),
    MERCEDES(13, R.string.mercedes, SoundPrompt.UNDERCOVER_MERCEDES),
    HYUNDAI(14, R.string.hyundai, SoundPrompt.UNDERCOVER_HYUNDAI),
    MITSUBISHI(15, R.string.mitsubushi, SoundPrompt.UNDERCOVER_OTHER),
    CITROEN(16, R.string.citroen, SoundPrompt.UNDERCOVER_CITROEN),
    LANCIA(17, R.string.lancia, SoundPrompt.UNDERCOVER_LANCIA),
    TOYOTA(18, R.string.toyota, SoundPrompt.UNDERCOVER_TOYOTA),
    DRONE(19, R.string.drone, SoundPrompt.UNDERCOVER_DRONE);

    /**
     * Code kept outside the enum. Lookup uses it, not the ordinal, and a duplicate code would
     * resolve to the constant declared first.
     */
    private final int value;
    private final int resource;
    private final SoundSource soundRes;

    UndercoverCar(int value, int resource, SoundSource soundRes) {
        this.value = value;
        this.resource = resource;
        this.soundRes = soundRes;
    }

    public final int getResourceId() {
        return resource;
    }

    public final SoundSource getSoundRes() {
        return soundRes;
    }

    public final int value() {
        return value;
    }

    /**
     * Linear scan over all constants, falling back to INNY for unknown codes. For example,
     * valueOf(7) gives FIAT and valueOf(42) gives INNY. This overloads the built-in
     * valueOf(String).
     */
    public static UndercoverCar valueOf(int value) {
        for (UndercoverCar i : UndercoverCar.values()) {
            if (i.value() == value)
                return i;
        }

        return INNY;
    }

}
