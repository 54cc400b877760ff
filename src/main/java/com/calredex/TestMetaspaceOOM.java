/*
 * Parses the same small Groovy script every 100 ms with a new GroovyShell, so each pass yields a
 * new script class, and keeps the scripts in a map that is emptied every 500 passes.
 */
package com.calredex;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;
import groovy.lang.Script;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * <h1>不断通过GroovyShell编译脚本生成新类，用于演示Metaspace溢出</h1>
 * 
 */
public class TestMetaspaceOOM {
    public static void main(String[] args) throws InterruptedException {
        test();
    }
    
    public static void test() throws InterruptedException {
        String text = "def eval(){}";
        Map<Integer, Script> map = new HashMap<>();
        for (int i = 0;; i++) {
            Thread.sleep(100);
            Binding binding = new Binding();
            GroovyShell shell = new GroovyShell(binding);
            // Clears the class cache of this shell's loader before parsing.
            shell.getClassLoader().clearCache();
            Script script = shell.parse(text);
            map.put(i, script);
            // At i = 0 the map is cleared at once; after that it fills to 500 scripts and is then
            // emptied.
            if(i%500 == 0){
                map.clear();
            }
        }
    }

}
