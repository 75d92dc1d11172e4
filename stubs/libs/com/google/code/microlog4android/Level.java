// Stand-in for microlog4android's Level (com.google.code.microlog4android, served by no registry):
// the log levels, ordered from the most to the least severe; OFF logs nothing.
package com.google.code.microlog4android;

public enum Level {
    FATAL, ERROR, WARN, INFO, DEBUG, TRACE, OFF
}
