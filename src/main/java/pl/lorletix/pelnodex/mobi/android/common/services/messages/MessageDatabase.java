package pl.lorletix.pelnodex.mobi.android.common.services.messages;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import pl.lorletix.libraries.network.model.TextMessage;

/**
 * The user's text messages and thanks from the old main server, for the inbox screens: one row a
 * message with its title, text, url, type (TextMessage.MessageType value), read flag and time (s).
 */
public class MessageDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "messages";

    private MessageDatabase(Context context) {
        super(context.getApplicationContext(), "messages.db", null, 1);
    }

    /**
     * A helper of the caller's own, which the caller closes when done.
     */
    public static MessageDatabase getInstance(Context context) {
        return new MessageDatabase(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, message TEXT,"
                + " url TEXT, type INTEGER, read INTEGER, insert_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void save(List<TextMessage> messages) {
        SQLiteDatabase db = getWritableDatabase();
        for (TextMessage message : messages) {
            ContentValues values = new ContentValues();
            values.put("title", message.getTitle());
            values.put("message", message.getText());
            values.put("url", message.getUrl());
            values.put("type", message.getTypeValue());
            values.put("read", message.isRead() ? 1 : 0);
            // in seconds, as the inbox screens read it
            values.put("insert_time", message.getTimestamp() != 0 ? message.getTimestamp() : System.currentTimeMillis() / 1000);
            db.insert(TABLE, null, values);
        }
    }

    /**
     * All messages, newest first.
     */
    public Cursor getMessagesCursor() {
        return getReadableDatabase().query(TABLE, null, null, null, null, null, "insert_time DESC");
    }

    public Cursor getMessages() {
        return ofType(TextMessage.MessageType.NORMAL);
    }

    public Cursor getThanks() {
        return ofType(TextMessage.MessageType.THANKS);
    }

    public int getMessagesCount() {
        return countOfType(TextMessage.MessageType.NORMAL);
    }

    public int getThanksCount() {
        return countOfType(TextMessage.MessageType.THANKS);
    }

    public void markAsRead(int id) {
        ContentValues values = new ContentValues();
        values.put("read", 1);
        getWritableDatabase().update(TABLE, values, "_id = ?", new String[]{String.valueOf(id)});
    }

    private Cursor ofType(TextMessage.MessageType type) {
        return getReadableDatabase().query(TABLE, null, "type = ?", new String[]{String.valueOf(type.getValue())},
                null, null, "insert_time DESC");
    }

    private int countOfType(TextMessage.MessageType type) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "type = ?",
                new String[]{String.valueOf(type.getValue())});
    }
}
