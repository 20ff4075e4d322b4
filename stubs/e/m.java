// Stand-in for Okio's Okio class (okio.Okio) under its shrunk name.
package e;

import java.io.File;
import java.io.FileNotFoundException;

public final class m {
    private m() {}

    /** buffer(Sink) */
    public static d_2 a(okio.Sink sink) { return new d_2(okio.Okio.buffer(sink)); }

    /** sink(File) */
    public static okio.Sink b(File file) throws FileNotFoundException { return okio.Okio.sink(file); }
}
