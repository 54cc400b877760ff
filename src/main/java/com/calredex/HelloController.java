/*
 * Exposes two endpoints: /hello waits five seconds under a lock and then returns a running count,
 * and /test2 allocates about 0.1 MB per request and discards it.
 */
package com.calredex;

import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class HelloController {
    //  initialValue为0
    AtomicInteger inc = new AtomicInteger(0);
    private static final int UNIT_MB=1024*1024;
    

    @RequestMapping("/hello")
    public Integer hello() {
        getResource();
        // The atomic increment keeps the count exact when requests run concurrently.
        return inc.incrementAndGet();
    }
    
     /**
      * Locks on the controller instance, which Spring makes a singleton by default, so concurrent
      * /hello calls queue: three simultaneous requests finish after roughly 5, 10 and 15 seconds.
      */
     public synchronized void getResource() {
        try {
            Thread.sleep(5 * 1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


   //测试验证java堆内存分配
    @RequestMapping("/test2")
    public void test2() {
        byte[] b = new byte[UNIT_MB/10];
    }

}
