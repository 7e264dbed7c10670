/*
 * Checks that both AudioPlayer track callbacks wake a thread waiting on the Notifier class
 * monitor.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import google.ads.surface.Notifier;
import org.junit.Test;

public class AudioPlayerTest {

    /** Sends the event while holding the monitor, so it wakes only this wait. */
    private static void assertWakes(Runnable event) throws InterruptedException {
        synchronized (Notifier.class) {
            long start = System.currentTimeMillis();
            // The monitor is already held, so the event cannot notify before the wait begins.
            new Thread(event).start();
            Notifier.class.wait(10_000);
            // The 10 s wait bounds a hang, and the 5 s check separates a real wake-up from a
            // timeout.
            assertTrue(System.currentTimeMillis() - start < 5_000);
        }
    }

    @Test
    public void markerAndPeriodicEventsWakeAWaitingThread() throws InterruptedException {
        AudioPlayer player = new AudioPlayer();
        assertWakes(() -> player.listener.onMarkerReached(player.track));
        assertWakes(() -> player.listener.onPeriodicNotification(player.track));
    }
}
