package cn.melvezo.net.core;

/**
 * Holds the app's one Otto bus; bus and getInstance() are the same instance.
 */
public class Bus {
    public static com.squareup.otto.Bus bus = new com.squareup.otto.Bus();

    public static com.squareup.otto.Bus getInstance() {
        return bus;
    }
}
