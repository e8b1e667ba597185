/*
 * Drives the interstitial watcher thread in real time while pumping the main looper by hand,
 * because the ad loads and shows on the main thread. A listener records which callbacks fire. The
 * watcher starts but does not count until setIsAppRunning(true). After that it terminates after
 * one ad, disables itself and ends its thread.
 */
package co.raldevex.prayercounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import co.raldevex.prayercounter.tool.IntersThread;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The interstitial watcher, through its public calls. */
public class IntersThreadTest extends AppTestBase {

    /**
     * Synchronized because the callbacks can arrive from the watcher thread while the test thread
     * compares the list.
     */
    private final List<String> heard = Collections.synchronizedList(new ArrayList<String>());

    private final IntersThread.IListener listener = new IntersThread.IListener() {
        public void onTimeStart(IntersThread sender) { heard.add("start"); }
        public void onTimeSleep(IntersThread sender) { }
        public void onTimeReset(IntersThread sender) { heard.add("reset"); }
        public void onTimePause(IntersThread sender) { }
        public void onTimeResume(IntersThread sender) { }
        public void onTimeTerminate(IntersThread sender) { heard.add("terminate"); }
        public void onTimeOut(IntersThread sender) { }
    };

    /** Runs the main thread, where the ad loads and shows, for the given real time. */
    private static void runFor(long millis, Thread watcher) throws InterruptedException {
        // The loop stops early once the watcher thread has ended. The 20 ms sleep gives the
        // watcher real time between looper passes.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && watcher.isAlive()) {
            idle(0);
            Thread.sleep(20);
        }
    }

    @Test
    public void countsOnlyWhileTheAppRunsThenShowsOneAdAndStops() throws Exception {
        IntersThread watcher = IntersThread.getInstance(startApp());
        watcher.addListener(listener);
        watcher.setIntersTime(1);
        watcher.setEnable(true);

        runFor(2500, watcher);
        assertEquals(Arrays.asList("start"), heard);

        watcher.setIsAppRunning(true);
        runFor(10000, watcher);
        assertEquals(Arrays.asList("start", "terminate"), heard);
        assertFalse(watcher.isEnable());
        assertFalse(watcher.isAlive());
    }
}
