// Stand-in for OkHttp 3's OkHttpClient (okhttp3.OkHttpClient) under its shrunk name.
package d;

import java.io.IOException;

public final class w {
    private final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

    /** newCall(request) */
    public Call a(z request) { return new Call(client.newCall(request.r)); }

    /** okhttp3.Call (the callers never name its type) */
    public static final class Call {
        private final okhttp3.Call call;

        Call(okhttp3.Call call) { this.call = call; }

        /** execute() */
        public ab b() throws IOException { return new ab(call.execute()); }
    }
}
