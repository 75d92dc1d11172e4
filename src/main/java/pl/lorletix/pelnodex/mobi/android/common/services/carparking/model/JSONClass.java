/*
 * Base for model classes that fill themselves from JSON. Each constructor opens a stream from an
 * input stream, a path or a file and hands it to parseJSON. Gson then builds a second instance of
 * the runtime subclass, which fromJSON uses to copy values into this object. Errors are logged or
 * printed rather than thrown, so a failed parse leaves the object with its default field values.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.carparking.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import pl.lorletix.pelnodex.mobi.android.common.utils.CaseInsensitiveEnumTypeFactory;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

public abstract class JSONClass {

    protected abstract <T extends JSONClass> void fromJSON(T t);

    protected JSONClass(InputStream inputStream) {
        // This runs inside the superclass constructor, so the subclass's own field initializers
        // run afterwards and can overwrite what fromJSON set.
        parseJSON(inputStream, this.getClass());
    }

    protected JSONClass(String path) {
        File file = new File(path);
        try {
            parseJSON(new FileInputStream(file), this.getClass());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    protected JSONClass(File file) {
        try {
            parseJSON(new FileInputStream(file), this.getClass());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


    private <T extends JSONClass> void parseJSON(InputStream inputStream, Class<T> clazz) {
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapterFactory(new CaseInsensitiveEnumTypeFactory());
            Gson gson = gsonBuilder.create();
            // Gson returns null for input that ends before any JSON value, and fromJSON then
            // receives null.
            T t = gson.fromJson(new InputStreamReader(inputStream), clazz);
            fromJSON(t);
        } catch (IllegalStateException e) {
            Logger.error("Gson can't decode JSON", e);
        } catch (JsonParseException e) {
            Logger.error("Gson syntax or other I/O error", e);
        } finally {
            // The stream is closed here on every path, including after a parse error, so callers
            // must not reuse it.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // NOP - we don't care
                }
            }
        }
    }
}
