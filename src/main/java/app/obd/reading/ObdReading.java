package app.obd.reading;

import android.bluetooth.BluetoothSocket;
import android.content.ContentValues;

import com.github.pires.obd.commands.ObdCommand;
import com.github.pires.obd.exceptions.BusInitException;
import com.github.pires.obd.exceptions.MisunderstoodCommandException;
import com.github.pires.obd.exceptions.NoDataException;
import com.github.pires.obd.exceptions.ResponseException;
import com.github.pires.obd.exceptions.UnableToConnectException;
import com.github.pires.obd.exceptions.UnsupportedCommandException;

import java.io.IOException;

import app.gps.model.ObdData;
import app.obd.model.ObdParamType;

/**
 * Reprezentuje pojedynczy pomiar OBD2.
 */
public abstract class ObdReading {
    private ObdCommand command;
    private ObdParamType column;
    private int scale;

    // łańcuch reprezentujący bezwzględny pomiar OBD, ta sama wartość co 'numericValue', ale w formacie String
    public String value = NO_DATA;
    // faktyczna, liczbowa wartość zmierzona przez element OBD2, którą można odczytać przez oprogramowanie lub bazę danych
    public float numericValue;

    public final static String NO_DATA = "NO_DATA";

    /**
     * scale is the number of trailing characters cut from the formatted result before parsing it
     * as a float. A negative scale means the reading is text only and numericValue is never
     * parsed.
     */
    public ObdReading(ObdCommand command, int scale, ObdParamType column) {
        this.command = command;
        this.scale = scale;
        this.column = column;
        this.numericValue = 0;
    }

    /**
     * Wyprowadź wartości obiektu ObdReading do ContentValues
     *
     * @param cv ContentValues, do którego będą wyprowadzane wartości
     */
    public void putValues(ContentValues cv) {
        // Only numericValue is stored, under the column's name. Text readings override this with
        // an empty body.
        cv.put(column.getColumnName(), this.numericValue);
    }

    public ObdCommand getCommand() {
        return command;
    }

    public String getName() {
        return command.getName();
    }

    public ObdParamType getColumn() {
        return column;
    }

    public String getValue() {
        return value;
    }

    public float getNumericValue() {
        return numericValue;
    }

    /**
     * Subclasses that feed ObdData must override this, because the base version always throws.
     */
    public void pushTo(final ObdData obdData) {
        throw new UnsupportedOperationException("Nie zaimplementowano metody");
    }

    /**
     * A failed run sets value back to NO_DATA, so this returns false after it.
     */
    public boolean hasData() {
        return !this.value.equals(NO_DATA);
    }

    /**
     * Wykonaj dowolną znalezioną, skojarzoną komendę
     *
     * @throws IOException                       - gdy występuje błąd komunikacji I/O
     * @throws UnableToConnectException          - gdy pobieranie danych nie powiodło się
     * @throws BusInitException                  - gdy wystąpił błąd inicjalizacji adaptera OBD2
     * @throws NoDataException                   - gdy adapter OBD nie odpowiedział w ustalonym przedziale czasu
     * @throws UnsupportedCommandException       - gdy jeden lub więcej argumentów/parametrów sterujących
     *                                           komunikacją OBD są nieobsługiwane przez adaptery OBD
     * @throws MisunderstoodCommandException     - gdy pojedyncza komenda OBD nie została zrozumiana przez adapter OBD
     * @throws ResponseException                 - gdy pojedyncza odpowiedź OBD zawiera nieprzewidywalną ramkę komunikatu
     * @throws Exception                         - ogólny wyjątek
     */
    public void runCommand(BluetoothSocket socket) throws IOException, UnableToConnectException, BusInitException, NoDataException,
            UnsupportedCommandException, MisunderstoodCommandException, ResponseException, Exception {
        try {
            // run obd command
            command.run(socket.getInputStream(), socket.getOutputStream());

            // get current obd adapter status text
            String strResult = command.getFormattedResult();
            value = strResult;
            // if scale param is non-negative, then try to parse the output to obtain a float value
            if (this.scale >= 0) {
                try {
                    // Float.valueOf accepts only a dot as the decimal separator, so "12,5" becomes
                    // "12.5" before parsing.
                    strResult = strResult.replaceAll(",", ".");
                    value = strResult;
                    // A result shorter than scale makes substring throw
                    // StringIndexOutOfBoundsException, which the outer catch handles.
                    numericValue = Float.valueOf(value.substring(0, value.length() - this.scale));
                } catch (NumberFormatException e) {
                    // zazwyczaj będziemy tutaj, gdy dojdziesz do wniosku, że numeryczna wartość nie jest możliwa...
                    numericValue = 0;
                }
            }
        } catch (Exception e) {
            // Any failure resets both fields so that hasData() reports false, then rethrows the
            // exception to the caller.
            value = NO_DATA;
            numericValue = 0;

            throw e;
        }

    }

    public void setNumericValue(float f) {
        this.numericValue = f;
    }

    public int getPid() {
        return -1;
    }
}
