/*
 * Wakes every thread waiting on the Notifier class monitor, taking that monitor itself.
 */
package google.ads.surface;

public final class Notifier {

    public static void notifyPlayback() {
        synchronized (Notifier.class) {
            Notifier.class.notifyAll();
        }
    }

}
