// Stand-in for Lightweight-Stream-API's Collectors under its shrunk name: the one collector the code
// calls, toList(), handed on to java.util.stream.Collectors.
package com.a.a;

import java.util.List;
import java.util.stream.Collector;
import java.util.stream.Collectors;

public final class b_2<T> {
    final Collector<T, ?, List<T>> c;

    private b_2(Collector<T, ?, List<T>> c) { this.c = c; }

    /** toList() */
    public static <T> b_2<T> a() { return new b_2<>(Collectors.toList()); }
}
