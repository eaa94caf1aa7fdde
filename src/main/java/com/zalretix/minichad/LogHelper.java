/*
 * Prints log lines with a MiniChad prefix to standard output, or to standard error for errors;
 * debug lines print only while MiniChad.debug is true.
 */
package com.zalretix.minichad;

public class LogHelper {
    public static void info(Object o) {
        System.out.println("[MiniChad] " + o);
    }

    public static void debug(Object o) {
        if (MiniChad.debug) {
            System.out.println("[MiniChad/DEBUG] " + o);
        }
    }

    public static void error(Object o) {
        System.err.println("[MiniChad/ERROR] " + o);
    }
}
