// Stand-in for Okio's BufferedSource (okio.BufferedSource) under its shrunk name.
package e;

import java.io.IOException;

public final class e_2 {
    private final okio.BufferedSource s;

    public e_2(okio.BufferedSource s) { this.s = s; }

    public long read(okio.Buffer sink, long byteCount) throws IOException { return s.read(sink, byteCount); }

    public void close() throws IOException { s.close(); }
}
