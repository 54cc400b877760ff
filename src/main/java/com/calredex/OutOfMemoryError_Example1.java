/*
 * Adds a new 1 GB array to a list on each pass and prints the pass number, so the heap fills until
 * an OutOfMemoryError is thrown.
 */
package com.calredex;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1> 堆内存溢出说明 </h1>
 *
 * @see java.lang.OutOfMemoryError
 */
public class OutOfMemoryError_Example1 {

    public static void main(String[] args) {
        int i = 1;
        List<byte[]> list = new ArrayList<>();
        while (true) {
            System.out.println("执行次数：" + (i++));
            // 1024*1024*1024 is 1,073,741,824, which still fits in an int.
            list.add(new byte[1024*1024*1024]);
        }
    }
}
