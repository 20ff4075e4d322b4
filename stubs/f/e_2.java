// Stand-in for RxJava 1's Observable (rx.Observable) under its shrunk name: wraps an rx.Observable
// and hands every call on to it. Only the members that the project's code calls.
package f;

public class e_2<T> {
    /** Observable.OnSubscribe: receives each subscriber. */
    public interface a_2<T> extends f.c.b_2<j_2<T>> {
    }

    final rx.Observable<T> o;

    protected e_2(rx.Observable<T> o) { this.o = o; }

    /** create(OnSubscribe) */
    public static <T> e_2<T> a(a_2<T> onSubscribe) {
        return new e_2<>(rx.Observable.unsafeCreate(s -> onSubscribe.a(new j_2<T>(s))));
    }

    /** empty() */
    public static <T> e_2<T> a() { return new e_2<>(rx.Observable.<T>empty()); }

    /**
     * just(value). Typed Object so that a lambda or method reference given to e_2.a(...) is never
     * taken for a value: it reaches create or filter, as the callers mean.
     */
    @SuppressWarnings("unchecked")
    public static <T> e_2<T> a(Object value) { return new e_2<>(rx.Observable.just((T) value)); }

    /** from(array) */
    public static <T> e_2<T> a(T[] values) { return new e_2<>(rx.Observable.from(values)); }

    /** from(iterable) */
    public static <T> e_2<T> a(Iterable<? extends T> values) { return new e_2<>(rx.Observable.from(values)); }

    /** error(throwable) */
    public static <T> e_2<T> a(Throwable error) { return new e_2<>(rx.Observable.<T>error(error)); }

    /** filter(Func1) */
    public e_2<T> a(f.c.e_2<? super T, Boolean> predicate) { return new e_2<>(o.filter(predicate)); }

    /** doOnUnsubscribe(Action0): the callers release locks and sockets when the subscriber leaves */
    public e_2<T> a(f.c.a_2 action) { return new e_2<>(o.doOnUnsubscribe(action)); }

    /** observeOn(scheduler) */
    public e_2<T> a(f.h.a_2 scheduler) { return new e_2<>(o.observeOn(scheduler.s)); }

    /** flatMap(Func1) */
    public <R> e_2<R> b(f.c.e_2<? super T, ? extends e_2<? extends R>> mapper) {
        return new e_2<>(o.flatMap(t -> mapper.a(t).o));
    }

    /** doOnNext(Action1) */
    public e_2<T> b(f.c.b_2<? super T> action) { return new e_2<>(o.doOnNext(action)); }

    /** subscribeOn(scheduler) */
    public e_2<T> b(f.h.a_2 scheduler) { return new e_2<>(o.subscribeOn(scheduler.s)); }

    /** subscribe(Subscriber): passes the items on to a subscriber the caller was handed */
    public void b(j_2<? super T> subscriber) { o.subscribe(subscriber.s); }

    /** forEach(Action1) */
    public void c(f.c.b_2<? super T> onNext) { o.forEach(onNext); }

    /** subscribe(onNext, onError, onCompleted) */
    public k a(f.c.b_2<? super T> onNext, f.c.b_2<Throwable> onError, f.c.a_2 onCompleted) {
        return new k(o.subscribe(onNext, onError, onCompleted));
    }
    /** subscribe(Action1) */
    public k d(f.c.b_2<? super T> onNext) { return new k(o.subscribe(onNext)); }
}
