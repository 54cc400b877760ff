/*
 * Grows the heap without bound: every 20 ms it allocates about 0.1 MB and adds it to a static
 * vector, so none of it can be collected.
 */
package com.calredex;

import java.util.Vector;

public class HeapLeakMemory {
    public static Vector<byte[]> vector = new Vector<byte[]>();
    private static final int UNIT_MB=1024*1024;

    public static void main(String[] args) throws InterruptedException {
        while (true) {
            // Integer division gives 1048576/10 = 104857 bytes.
            byte[] b = new byte[UNIT_MB/10];
            Thread.sleep(20);
            //约0.1M的内存空间，一直被vector引用而无法回收
            vector.add(b);
            b=null;
        }
    }
}
