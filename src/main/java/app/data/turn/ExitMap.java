/*
 * Maps exit numbers 1 to 8 to spoken exit prompts and gives UNKNOWN for any number outside that
 * table.
 */
package app.data.turn;

import java.util.HashMap;
import java.util.Map;

import app.sound.engine.SoundPrompt;
import app.sound.engine.SoundSource;

public class ExitMap {

    public static Map<Integer, SoundSource> exitsByNumber;

    static {
        // Filled once, in the static initializer, when the class loads.
        exitsByNumber = new HashMap<>();
        exitsByNumber.put(1, SoundPrompt.FIRST_EXIT);
        exitsByNumber.put(2, SoundPrompt.SECOND_EXIT);
        exitsByNumber.put(3, SoundPrompt.THIRD_EXIT);
        exitsByNumber.put(4, SoundPrompt.FOURTH_EXIT);
        exitsByNumber.put(5, SoundPrompt.FIFTH_EXIT);
        exitsByNumber.put(6, SoundPrompt.SIXTH_EXIT);
        exitsByNumber.put(7, SoundPrompt.SEVENTH_EXIT);
        exitsByNumber.put(8, SoundPrompt.EIGHT_EXIT);
    }

    public static SoundSource getExit(int exitNumber) {
        // Looks the key up and falls back to UNKNOWN: getExit(3) gives THIRD_EXIT, while
        // getExit(0) or getExit(9) find no entry and give UNKNOWN.
        return exitsByNumber.get(exitNumber) != null ? exitsByNumber.get(exitNumber) : SoundPrompt.UNKNOWN;
    }
}
