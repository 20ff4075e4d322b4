// Stand-in for Lightweight-Stream-API's Supplier under its shrunk name (java.util.function.Supplier).
package com.a.a.a;

public interface f_2<T> extends java.util.function.Supplier<T> {
    T b();

    @Override
    default T get() { return b(); }
}
