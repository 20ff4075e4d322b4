// Stand-in for RxJava 1's Action1 (rx.functions.Action1) under its shrunk name.
package f.c;

public interface b_2<T> extends rx.functions.Action1<T> {
    void a(T t);

    @Override
    default void call(T t) { a(t); }
}
