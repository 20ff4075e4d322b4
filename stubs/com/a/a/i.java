// Stand-in for Lightweight-Stream-API's Stream under its shrunk name: wraps a java.util.stream.Stream.
package com.a.a;

import java.util.List;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public final class i<T> {
    final Stream<T> s;

    private i(Stream<T> s) { this.s = s; }

    /** of(values...) */
    @SafeVarargs
    public static <T> i<T> a(T... values) { return new i<>(Stream.of(values)); }

    /** of(iterable) */
    public static <T> i<T> a(Iterable<? extends T> values) {
        return new i<>(StreamSupport.stream(values.spliterator(), false).map(t -> (T) t));
    }

    /** filter(Predicate) */
    public i<T> a(com.a.a.a.e_2<? super T> predicate) { return new i<>(s.filter(predicate)); }

    /** map(Function) */
    public <R> i<R> a(com.a.a.a.c_2<? super T, ? extends R> mapper) { return new i<>(s.map(mapper)); }

    /** peek(Consumer) */
    public i<T> a(com.a.a.a.b_2<? super T> action) { return new i<>(s.peek(action)); }

    /** collect(Collector): toList() is the only collector called */
    public List<T> a(b_2<T> collector) { return s.collect(collector.c); }

    /** toArray(IntFunction) */
    public <R> R[] a(com.a.a.a.d_2<R[]> generator) { return s.toArray(generator); }

    /** skip(n) */
    public i<T> b(long n) { return new i<>(s.skip(n)); }

    /** forEach(Consumer) */
    public void b(com.a.a.a.b_2<? super T> action) { s.forEach(action); }

    /**
     * flatMap(Function). The callers hand it a com.a.a.a.c_2 instance; it is typed Object so that a
     * lambda or method reference given to b(...) reaches forEach above, as every such caller means.
     */
    public <R> i<R> b(Object mapper) {
        com.a.a.a.c_2<? super T, ? extends i<? extends R>> f = (com.a.a.a.c_2<? super T, ? extends i<? extends R>>) mapper;
        return new i<>(s.flatMap(t -> f.a(t).s));
    }

    /** findFirst() */
    public h<T> c() { return h.b(s.findFirst().orElse(null)); }
}
