// Stand-in for microlog4android's AbstractAppender (served by no registry): the base of an appender,
// which writes log events through its formatter while its log is open.
package com.google.code.microlog4android.appender;

import java.io.IOException;

import com.google.code.microlog4android.Level;
import com.google.code.microlog4android.format.Formatter;

public abstract class AbstractAppender {
    protected Formatter formatter;
    protected boolean logOpen;

    public abstract void doLog(String clientID, String name, long time, Level level, Object message, Throwable t);

    public abstract void open() throws IOException;

    public abstract void close() throws IOException;

    public abstract void clear();

    public abstract long getLogSize();

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
    }

    public Formatter getFormatter() {
        return formatter;
    }

    public boolean isLogOpen() {
        return logOpen;
    }
}
