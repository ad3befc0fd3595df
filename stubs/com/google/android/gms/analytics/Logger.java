// Stand-in for the analytics service's logger: the analytics service is not served here.
package com.google.android.gms.analytics;

/**
 * Keeps the level asked for; the stand-in tracker logs every hit whatever it is.
 */
public class Logger {
    private int logLevel;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public static class LogLevel {
        /**
         * Only VERBOSE here; the library adds INFO, WARNING, ERROR.
         */
        public static final int VERBOSE = 0;
    }
}
