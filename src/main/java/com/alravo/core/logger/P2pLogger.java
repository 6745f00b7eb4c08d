/*
 * A static front end over one shared Printer. Sinks are added to it, and each level method
 * forwards the message and its format arguments with an Android priority number and a null tag.
 */
package com.alravo.core.logger;

import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Printer;

/**
 * Each call casts logger to LoggerImpl, so assigning any other Printer implementation makes every
 * method throw ClassCastException.
 */
public final class P2pLogger {
    /**
     * The sink list lives inside this LoggerImpl instance; LoggerConfig clears and refills it.
     */
    public static Printer logger = new LoggerImpl();

    public static void addSink(LogAdapter logSink) {
        LoggerImpl printer = (LoggerImpl) logger;
        printer.logAdapters.add(logSink);
    }

    public static void json2(String str) {
        LoggerImpl printer = (LoggerImpl) logger;
        printer.json(str);
    }

    public static void debug(String str, Object... args) {
        // 3 is Android's DEBUG priority; the methods below use 6 for ERROR, 4 for INFO, 5 for WARN
        // and 7 for ASSERT.
        int priority = 3;
        LoggerImpl printer = (LoggerImpl) logger;
        printer.printLog(priority, null, str, args);
    }

    public static void error(String str, Object... args) {
        int priority = 6;
        LoggerImpl printer = (LoggerImpl) logger;
        printer.printLog(priority, null, str, args);
    }

    public static void info(String str, Object... args) {
        int priority = 4;
        LoggerImpl printer = (LoggerImpl) logger;
        printer.printLog(priority, null, str, args);
    }

    public static void warn(String str, Object... args) {
        int priority = 5;
        LoggerImpl printer = (LoggerImpl) logger;
        printer.printLog(priority, null, str, args);
    }

    public static void wtf(String str, Object... args) {
        int priority = 7;
        LoggerImpl printer = (LoggerImpl) logger;
        printer.printLog(priority, null, str, args);
    }
}
