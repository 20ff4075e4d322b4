// Stand-in for Lightweight-Stream-API's Optional under its shrunk name: wraps a java.util.Optional.
package com.a.a;

import java.util.Optional;

public final class h<T> {
    private final Optional<T> o;

    private h(Optional<T> o) { this.o = o; }

    /** of(value) */
    public static <T> h<T> a(T value) { return new h<>(Optional.of(value)); }

    /** ofNullable(value) */
    public static <T> h<T> b(T value) { return new h<>(Optional.ofNullable(value)); }

    /** empty() */
    public static <T> h<T> a() { return new h<>(Optional.empty()); }

    /** map(Function) */
    public <R> h<R> a(com.a.a.a.c_2<? super T, ? extends R> mapper) { return new h<>(o.map(mapper)); }

    /** ifPresent(Consumer) */
    public void a(com.a.a.a.b_2<? super T> action) { o.ifPresent(action); }

    /** orElseGet(Supplier) */
    public T a(com.a.a.a.f_2<? extends T> other) { return o.orElseGet(other); }

    /** orElse(value) */
    public T c(T other) { return o.orElse(other); }

    /** get() */
    public T b() { return o.get(); }

    /** isPresent() */
    public boolean c() { return o.isPresent(); }
}
