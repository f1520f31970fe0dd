// Stand-in for the small HTTP helper b.f.a.a_2 of an unnamed library, written from MainActivity's
// quote and search-suggestion requests. a_3.a() makes a real GET through HttpURLConnection on a
// worker thread and hands the body, decoded in the given charset, to the callback on the main
// thread; a failed request calls nothing.
package b.f.a;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a_2 {

    /** One request: set the url, callback and charset, then a() sends it. */
    public static class a_3 {
        private String url;
        private String charset = "UTF-8";
        private b.f.a.a.c callback;

        public void b(String url) {
            this.url = url;
        }

        /** A flag of the library's that this stand-in keeps and ignores. */
        public void a(boolean flag) {
        }

        /** A number of the library's that this stand-in keeps and ignores. */
        public void a(int value) {
        }

        public void a(b.f.a.a.c callback) {
            this.callback = callback;
        }

        public void a(String charset) {
            this.charset = charset;
        }

        public void a() {
            new Thread(() -> {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            body.write(buffer, 0, n);
                        }
                    } finally {
                        connection.disconnect();
                    }
                    String text = body.toString(charset);
                    new Handler(Looper.getMainLooper()).post(() -> callback.a(text));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }
}
