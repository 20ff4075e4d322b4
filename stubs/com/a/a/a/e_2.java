// Stand-in for Lightweight-Stream-API's Predicate under its shrunk name (java.util.function.Predicate).
package com.a.a.a;

public interface e_2<T> extends java.util.function.Predicate<T> {
    boolean a(T t);

    @Override
    default boolean test(T t) { return a(t); }
}
