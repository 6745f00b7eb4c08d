/*
 * Implements the Orhanobut Printer. Every level method funnels through printLog or log, which
 * formats the arguments, picks the tag and sends the final text to each registered adapter whose
 * isLoggable accepts that priority and tag. A tag set by t() is held per thread and consumed by
 * the next message from that thread. Adapters sit in a copy-on-write list, so they can be added or
 * cleared while log iterates over them.
 */
package com.alravo.core.logger;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Printer;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The engine's log printer: formats each message with its arguments and hands it to every adapter that takes its level. */
public final class LoggerImpl implements Printer {
    /**
     * Iteration works on a snapshot, so adding or clearing adapters during a log call does not
     * throw.
     */
    public final List<LogAdapter> logAdapters = new CopyOnWriteArrayList<>();
    /**
     * Each thread has its own pending tag, so t() on one thread never tags another thread's
     * message.
     */
    private final ThreadLocal<String> localTag = new ThreadLocal<>();

    @Override
    public void addAdapter(LogAdapter adapter) {
        logAdapters.add(adapter);
    }

    @Override
    public void clearLogAdapters() {
        logAdapters.clear();
    }

    /** Sets the tag of the next message on this thread only. */
    @Override
    public Printer t(String tag) {
        localTag.set(tag);
        return this;
    }

    @Override
    public void d(String message, Object... args) {
        // Priorities follow android.util.Log: 2 verbose, 3 debug, 4 info, 5 warn, 6 error, 7
        // assert.
        printLog(3, null, message, args);
    }

    @Override
    public void d(Object object) {
        printLog(3, null, String.valueOf(object));
    }

    @Override
    public void e(String message, Object... args) {
        printLog(6, null, message, args);
    }

    @Override
    public void e(Throwable throwable, String message, Object... args) {
        // Unlike the other levels, this passes the throwable so log appends its stack trace.
        log(6, takeTag(null), format(message, args), throwable);
    }

    @Override
    public void w(String message, Object... args) {
        printLog(5, null, message, args);
    }

    @Override
    public void i(String message, Object... args) {
        printLog(4, null, message, args);
    }

    @Override
    public void v(String message, Object... args) {
        printLog(2, null, message, args);
    }

    @Override
    public void wtf(String message, Object... args) {
        printLog(7, null, message, args);
    }

    /** Logs the JSON text indented, or an error when it does not parse. */
    @Override
    public void json(String json) {
        try {
            // The indented text is logged at debug. Any parse failure is logged at error without
            // the input.
            d(new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json)));
        } catch (Exception e) {
            e("Invalid Json");
        }
    }

    @Override
    public void xml(String xml) {
        d(xml);
    }

    /**
     * Synchronized, so messages from different threads reach the adapters one whole message at a
     * time.
     */
    @Override
    public synchronized void log(int priority, String tag, String message, Throwable throwable) {
        if (throwable != null) {
            StringWriter sw = new StringWriter();
            throwable.printStackTrace(new PrintWriter(sw));
            // For example, message "load" with an IOException gives "load : " followed by the
            // printed trace. A null message yields the trace alone.
            message = (message == null ? "" : message + " : ") + sw;
        }
        if (message == null || message.isEmpty()) {
            // Adapters never receive a null or empty message.
            message = "Empty/NULL log message";
        }
        for (LogAdapter adapter : logAdapters) {
            if (adapter.isLoggable(priority, tag)) {
                adapter.log(priority, tag, message);
            }
        }
    }

    /** The tag given, else the one set by t() for this thread, which is used once. */
    public void printLog(int priority, String tag, String message, Object... args) {
        log(priority, takeTag(tag), format(message, args), null);
    }

    private String takeTag(String tag) {
        String local = localTag.get();
        if (local != null) {
            // The tag is cleared whenever it is read, even when an explicit tag wins, so a t() tag
            // never carries over to a later message.
            localTag.remove();
        }
        return tag != null ? tag : local;
    }

    private static String format(String message, Object... args) {
        // Without arguments the message is returned as is, so a lone % in plain text is never
        // parsed.
        if (args == null || args.length == 0 || message == null) {
            return message;
        }
        try {
            return String.format(message, args);
        } catch (Exception e) {
            return message;
        }
    }
}
