/*
 * A shared fixed-size executor for background work. The pool size comes from the CPU count with a
 * floor of 5, and threads come from a factory that names them in sequence and forces non-daemon
 * threads at normal priority. A Companion singleton holder creates the single instance through
 * CREATOR, and execute hides submission failures.
 */
package com.alravo.core.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import com.alravo.core.logger.P2pLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FixedThreadPool {

    /**
     * A lazily created shared pool, built through CREATOR.
     */
    @NotNull
    public static final Companion COMPANION = new Companion();

    @NotNull
    public static final Function0<FixedThreadPool> CREATOR = FixedThreadPoolCreator.INSTANCE;

    @NotNull
    public final ExecutorService executor;

    /**
     * The size is 2*cpu - 1 with a minimum of 5. For example, 4 CPUs give 7 threads and 2 CPUs
     * give 3, raised to 5.
     */
    public FixedThreadPool() {
        int corePoolSize;
        String a = "Create FixedThreadPool with corePoolSize ";
        int cpu = Runtime.getRuntime().availableProcessors();
        if (cpu > 0) {
            corePoolSize = ((cpu + cpu) - 1);
            if (corePoolSize < 5) {
                corePoolSize = 5;
            }
        } else {
            corePoolSize = 5;
        }
        P2pLogger.info(a + corePoolSize);
        ExecutorService threadPoolExecutor = Executors.newFixedThreadPool(corePoolSize,
                new NamedThreadFactory("P2P-threadpool"));
        Intrinsics.checkNotNullExpressionValue(threadPoolExecutor, "newFixedThreadPool(corePoolSize, NameableThreadFactory(\"P2P-threadpool\"))");
        this.executor = threadPoolExecutor;
    }

    /**
     * Submission failures, such as a null command or a rejected task, are printed instead of
     * thrown back to the caller.
     */
    public final void execute(@Nullable Runnable command) {
        try {
            this.executor.execute(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Names threads as the prefix plus a running number, starting at 1.
     */
    public static final class NamedThreadFactory implements ThreadFactory {
        
        @NotNull
        public final AtomicInteger threadNumber;

        @NotNull
        public final ThreadGroup group;

        @NotNull
        public final String namePrefix;

        public NamedThreadFactory(@NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "name");
            this.threadNumber = new AtomicInteger(1);
            // With a security manager present, its thread group is used; otherwise the creating
            // thread's group is.
            SecurityManager s = System.getSecurityManager();
            this.group = s != null ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            this.namePrefix = Intrinsics.stringPlus(str, "-thread-");
        }

        @Override 
        @NotNull 
        public Thread newThread(@NotNull Runnable r) {
            Intrinsics.checkNotNullParameter(r, "r");
            // Produces names like "P2P-threadpool-thread-1". The stack size of 0 leaves the choice
            // to the JVM.
            Thread t = new Thread(this.group, r, Intrinsics.stringPlus(this.namePrefix, Integer.valueOf(this.threadNumber.getAndIncrement())), 0L);
            // A new thread copies daemon status and priority from the thread that creates it, so
            // both are reset to non-daemon and normal priority (5).
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != 5) {
                t.setPriority(5);
            }
            return t;
        }
    }

    public static final class Companion extends SingletonHolder<FixedThreadPool> {
        
        public Companion() {
        }

        @Override
        @NotNull 
        public Function0<FixedThreadPool> getCreator() {
            // Shares the same static creator that CREATOR exposes.
            return FixedThreadPool.CREATOR;
        }
    }
}
