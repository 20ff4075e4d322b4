// Stand-in for Okio's BufferedSink (okio.BufferedSink) under its shrunk name.
package e;

import java.io.IOException;

public final class d_2 {
    private final okio.BufferedSink s;

    d_2(okio.BufferedSink s) { this.s = s; }

    /** buffer() */
    public okio.Buffer b() { return s.buffer(); }

    public void flush() throws IOException { s.flush(); }

    public void close() throws IOException { s.close(); }
}
