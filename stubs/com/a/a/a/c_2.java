// Stand-in for Lightweight-Stream-API's Function under its shrunk name (java.util.function.Function).
package com.a.a.a;

public interface c_2<T, R> extends java.util.function.Function<T, R> {
    R a(T t);

    @Override
    default R apply(T t) { return a(t); }
}
