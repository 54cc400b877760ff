/*
 * Tracks instances not yet finalized: the constructor increments a shared counter and finalize
 * decrements it, while main creates objects endlessly and reports the count every million objects.
 */
package com.calredex;

import java.util.concurrent.atomic.AtomicInteger;

/***
 * <p>
 * <h1> 通过finalize统计仍存活的对象数量</h1>
 * </p>
 */
public class OutOfMemoryError_Example2 {
    /**
     * An atomic counter is used because the finalizer thread and the main thread both update it.
     */
    static AtomicInteger aliveCount = new AtomicInteger(0);

    OutOfMemoryError_Example2() {
        aliveCount.incrementAndGet();
    }

    @Override
    protected void finalize() throws Throwable {
        // Runs on the finalizer thread only after the collector finds the object unreachable, so
        // the count lags behind collection.
        aliveCount.decrementAndGet();
    }

    public static void main(String[] args) {
        int i = 0;

        while (true) {
            new OutOfMemoryError_Example2();
            // The count is printed at i = 0, 1000000, 2000000 and so on.
            if (i % 1000000 == 0) {
                System.out.format("After creating %d objects, %d are still alive.%n", i, aliveCount.get());
            }
            i++;
        }
    }
}
