/*
 * Extends the library's trouble code command so that, after the superclass has parsed the response
 * into newline-separated codes, each code is looked up in a bundled SQLite table and paired with
 * its description. The database is opened read-only from the app's database directory. If it
 * cannot be opened, it is first copied out of the app assets and then opened again. Each
 * performCalculations call rebuilds the result list, and getTroubleCodes returns it.
 */
package app.obd.command;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;

import com.github.pires.obd.commands.control.TroubleCodesCommand;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.connect.obd.model.ObdTroubleCode;

public class DatabaseTroubleCodesCommand extends TroubleCodesCommand {

    private final static String DB_NAME = "troubleCodes.db";
    private final static String TABLE_NAME = "codes";
    private final static String COLUMN_CODE = "Code";
    private final static String COLUMN_DESC = "Desc";

    /**
     * Null until performCalculations first runs. After that it is a fresh list on each call, with
     * one entry per parsed code in response order, unless the database could not be provided.
     */
    private List<ObdTroubleCode> troubleCodes;

    private final Context context;

    public DatabaseTroubleCodesCommand(Context context) {
        super();
        this.context = context;
    }

    // Copies the bundled trouble code database from assets into the app's database directory
    private void copyDatabaseFromAssets() throws IOException {
        InputStream myInput = context.getAssets().open(DB_NAME);
        OutputStream myOutput = new FileOutputStream(context.getDatabasePath(DB_NAME));

        // Copies in 1024-byte chunks until read returns -1 at end of stream (or 0).
        // FileOutputStream overwrites any file already at the database path.
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0)
            myOutput.write(buffer, 0, length);

        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public List<ObdTroubleCode> getTroubleCodes() {
        return troubleCodes;
    }

    @Override
    public String getName() {
        return super.getName() + " [PROXY]";
    }

    @Override
    public void performCalculations() {
        // Must run first, because it fills the inherited codes buffer that is split below.
        super.performCalculations();
        if (troubleCodes != null) {
            troubleCodes.clear();
            troubleCodes = null;
        }

        troubleCodes = new ArrayList<>();
        // A response with no codes still yields one element from split: "" becomes [""]. The
        // length check below therefore returns with an empty list.
        String[] codeLines = codes.toString().split("\n");
        if (codeLines.length > 0) {
            if (codeLines[0].length() <= 0)
                return;

            SQLiteDatabase db;
            try {
                db = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
            } catch (SQLiteCantOpenDatabaseException ex1) {
                // The copy runs only when the first open fails, so an existing database file is
                // reused on later calls. If the copy throws, the method returns with the list
                // still empty.
                try {
                    copyDatabaseFromAssets();
                    db = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
                } catch (IOException ex2) {
                    return;
                }
            }
            Cursor cursor;

            for (String code : codeLines) {
                cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + COLUMN_CODE + " == ?", new String[] { code });
                boolean cursorGet;

                // A code with no matching row still gets an entry, with an empty description. The
                // same happens when the Desc column is missing and getString throws. The cursor is
                // closed on every path.
                cursorGet = cursor.moveToFirst() && cursor.getCount() > 0;

                if (cursorGet) {
                    try {
                        troubleCodes.add(new ObdTroubleCode(code, cursor.getString(cursor.getColumnIndex(COLUMN_DESC))));
                    } catch (Exception ex) {
                        troubleCodes.add(new ObdTroubleCode(code, ""));
                    } finally {
                        cursor.close();
                    }
                } else {
                    cursor.close();
                    troubleCodes.add(new ObdTroubleCode(code, ""));
                }
            }
        }
    }

}
