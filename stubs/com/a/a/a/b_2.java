// Stand-in for Lightweight-Stream-API's Consumer under its shrunk name (java.util.function.Consumer).
package com.a.a.a;

public interface b_2<T> extends java.util.function.Consumer<T> {
    void a(T t);

    @Override
    default void accept(T t) { a(t); }
}
