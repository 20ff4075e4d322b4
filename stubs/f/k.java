// Stand-in for RxJava 1's Subscription (rx.Subscription) under its shrunk name: wraps one.
package f;

public final class k {
    final rx.Subscription s;

    public k(rx.Subscription s) { this.s = s; }

    /** unsubscribe */
    public void c() { s.unsubscribe(); }
}
