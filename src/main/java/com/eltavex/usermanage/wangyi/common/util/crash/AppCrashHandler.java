/*
 * Creating the instance installs it as the process-wide default uncaught-exception handler and
 * remembers the handler it replaced. Each crash appends the time, thread name and stack trace to
 * crash.log in the app's files directory. The exception is then passed on to the previous handler.
 */
package com.eltavex.usermanage.wangyi.common.util.crash;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * 崩溃处理：把异常堆栈追加到 files/crash.log，再交给系统默认处理
 */
public class AppCrashHandler implements Thread.UncaughtExceptionHandler {
    private static AppCrashHandler instance;
    private final File logFile;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    private AppCrashHandler(Context context) {
        logFile = new File(context.getFilesDir(), "crash.log");
        // Must be read before setDefaultUncaughtExceptionHandler. Otherwise this object would
        // record itself as the previous handler.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static synchronized AppCrashHandler getInstance(Context context) {
        // Only the first call's context is used, and later calls return the same handler.
        if (instance == null) instance = new AppCrashHandler(context);
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Append mode keeps earlier crashes in the file. Any error while writing is swallowed so
        // the previous handler still runs.
        try (PrintWriter w = new PrintWriter(new FileWriter(logFile, true))) {
            w.println(new java.util.Date() + " " + thread.getName());
            ex.printStackTrace(w);
        } catch (Exception ignored) {
        }
        if (defaultHandler != null) defaultHandler.uncaughtException(thread, ex);
    }
}
