/*
 * Recurses with no base case, so the call stack grows until StackOverflowError is thrown.
 */
package com.calredex;

/**
 * <h1>堆栈溢出错误</h1>
 * <p>无限递归导致StackOverflowError，栈大小可以通过 -Xss 参数来调整</p>
 */
public class StackOverflowError_Example1 {
    public static void main(String[] args) {
        test();
    }

    public static void test() {
        test();
    }
}
