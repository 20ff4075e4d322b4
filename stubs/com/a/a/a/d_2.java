// Stand-in for Lightweight-Stream-API's IntFunction under a shrunk name (java.util.function.IntFunction):
// the array generator that Stream.toArray (com.a.a.i.a(d_2)) takes.
package com.a.a.a;

public interface d_2<R> extends java.util.function.IntFunction<R> {
    R a(int value);

    @Override
    default R apply(int value) { return a(value); }
}
