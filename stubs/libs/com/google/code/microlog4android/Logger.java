// Stand-in for microlog4android's Logger (served by no registry): a named logger holding its level,
// client id and appenders.
package com.google.code.microlog4android;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.code.microlog4android.appender.AbstractAppender;

public class Logger {
    private final String name;
    private final List<AbstractAppender> appenders = new ArrayList<>();
    private Level level = Level.DEBUG;
    private String clientID = "";

    Logger(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void addAppender(AbstractAppender appender) {
        appenders.add(appender);
    }

    /** Drops the appenders and goes back to the default level. */
    public void resetLogger() {
        appenders.clear();
        level = Level.DEBUG;
    }

    public void close() throws IOException {
        for (AbstractAppender appender : appenders) {
            appender.close();
        }
    }
}
