// Stand-in for RxJava 1's Subscriber (rx.Subscriber) under its shrunk name: wraps the rx subscriber
// that an observable created through f.e_2.a(OnSubscribe) hands to the project's code.
package f;

public final class j_2<T> {
    final rx.Subscriber<? super T> s;

    j_2(rx.Subscriber<? super T> s) { this.s = s; }

    /** onNext */
    public void a_(T t) { s.onNext(t); }

    /** onError (the callers hand a Throwable to a_) */
    public void a_(Throwable e) { s.onError(e); }

    /** onCompleted */
    public void j_() { s.onCompleted(); }

    /** isUnsubscribed */
    public boolean d() { return s.isUnsubscribed(); }
}
