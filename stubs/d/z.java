// Stand-in for OkHttp 3's Request (okhttp3.Request) and its Builder (z.a_2) under their shrunk names.
package d;

public final class z {
    final okhttp3.Request r;

    z(okhttp3.Request r) { this.r = r; }

    /** Request.Builder */
    public static final class a_2 {
        private final okhttp3.Request.Builder b = new okhttp3.Request.Builder();

        /** url(String) */
        public a_2 a(String url) { b.url(url); return this; }

        /** build() */
        public z a() { return new z(b.build()); }
    }
}
