// Stand-in for RxJava 1's Func1 (rx.functions.Func1) under its shrunk name.
package f.c;

public interface e_2<T, R> extends rx.functions.Func1<T, R> {
    R a(T t);

    @Override
    default R call(T t) { return a(t); }
}
