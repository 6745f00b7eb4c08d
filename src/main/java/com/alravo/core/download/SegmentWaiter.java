/*
 * Lets threads block until another thread publishes a segment under a key. createWaiter registers
 * a new waiter under the key in a shared static map. publish removes that key's whole list, stores
 * the segment in each waiter and signals it. waitForSegment waits up to the timeout and returns
 * whatever segment was stored, or null. A signal sent before the wait starts is not remembered, so
 * that caller waits out the timeout but still gets the stored segment.
 */
package com.alravo.core.download;

import com.alravo.core.segment.SegmentBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmStatic;

public final class SegmentWaiter {
    @NotNull
    public static final SegmentWaiterFactory FACTORY = new SegmentWaiterFactory();
    @NotNull
    public static final Map<Object, List<SegmentWaiter>> waiters = new ConcurrentHashMap<>();

    /**
     * Each waiter owns its own lock and one condition made from it; publish takes this same lock
     * before signalling.
     */
    public SegmentWaiter() {
        this.lock = new ReentrantLock();
        Condition newCondition = this.lock.newCondition();
        Intrinsics.checkNotNullExpressionValue(newCondition, "lock.newCondition()");
        this.condition = newCondition;
    }

    @NotNull
    public final Lock lock;
    @NotNull
    public final Condition condition;
    /**
     * Written by publish under the lock; stays null if nothing was published for the key.
     */
    @Nullable
    public SegmentBase segment;

    @Nullable
    public final SegmentBase waitForSegment(long timeout) {
        try {
            this.lock.lock();
            try {
                // Wakes on signal, timeout or spurious wakeup without re-checking, so a null
                // result means no segment had been stored when it woke.
                this.condition.await(timeout, TimeUnit.MILLISECONDS);
            } finally {
                this.lock.unlock();
            }
            return this.segment;
        } catch (Throwable th) {
            // An interrupt during await comes out as the original InterruptedException, rethrown
            // unchanged.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions such as InterruptedException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class SegmentWaiterFactory {

        @JvmStatic
        @NotNull
        public final SegmentWaiter createWaiter(@NotNull String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            SegmentWaiter waiter = new SegmentWaiter();
            // compute makes create-or-append atomic per key, so concurrent creators under one key
            // all land in the same list.
            waiters.compute(key, (k, list) -> {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(waiter);
                return list;
            });
            return waiter;
        }

        @JvmStatic
        public final void publish(@NotNull String key, @NotNull SegmentBase obj) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(obj, "obj");
            // Removing the list first means each waiter is signalled at most once, and waiters
            // created afterwards start a fresh list that needs a later publish.
            List<SegmentWaiter> waiterList = waiters.remove(key);
            if (waiterList != null) {
                for (SegmentWaiter waiter : waiterList) {
                    if (waiter != null) {
                        Lock waiterLock = waiter.lock;
                        waiterLock.lock();
                        try {
                            // The segment is stored before signalAll, under the waiter's lock, so
                            // a woken waiter reads it after reacquiring that lock.
                            waiter.segment = obj;
                            waiter.condition.signalAll();
                        } finally {
                            waiterLock.unlock();
                        }
                    }
                }
            }
        }
    }
}
