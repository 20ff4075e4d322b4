// Stand-in for OkHttp 3's Response (okhttp3.Response) and its body under their shrunk names.
package d;

public final class ab {
    private final okhttp3.Response r;

    ab(okhttp3.Response r) { this.r = r; }

    /** isSuccessful() */
    public boolean d() { return r.isSuccessful(); }

    /** body() */
    public Body h() { return new Body(r.body()); }

    /** okhttp3.ResponseBody (the callers never name its type) */
    public static final class Body {
        private final okhttp3.ResponseBody body;

        Body(okhttp3.ResponseBody body) { this.body = body; }

        public e.e_2 source() { return new e.e_2(body.source()); }

        public long contentLength() { return body.contentLength(); }

        public void close() { body.close(); }
    }
}
