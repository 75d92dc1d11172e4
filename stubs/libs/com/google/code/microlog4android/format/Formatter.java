// Stand-in for microlog4android's Formatter (served by no registry): turns one log event into a line.
package com.google.code.microlog4android.format;

import com.google.code.microlog4android.Level;

public interface Formatter {
    String format(String clientID, String name, long time, Level level, Object message, Throwable t);

    String[] getPropertyNames();

    void setProperty(String name, String value);
}
