/*
 * After the first call, getInstance returns the volatile field without locking; racing first
 * callers meet in the lock, where the recheck makes them reuse one result.
 */
package com.alravo.core.utils

/**
 * Holds one lazily made instance: creator runs once, on the first getInstance().
 */
abstract class SingletonHolder<T> {
    abstract val creator: () -> T

    @Volatile
    private var instance: T? = null

    fun getInstance(): T {
        instance?.let { return it }
        synchronized(this) {
            return instance ?: creator().also { instance = it }
        }
    }
}
