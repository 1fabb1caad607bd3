package shared.lib.util;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP GET off the main thread. The body, or null when the request fails, goes to the activity's
 * onResponse on its UI thread. The system property "webrequest.server" (e.g.
 * http://127.0.0.1:8080) replaces the scheme and host of every URL.
 */
public final class WebRequest
{
    public interface WebRequestListener { void onResponse(int type, String response); }

    public static void request(Activity activity, int type, String url)
    {
        final String server = System.getProperty("webrequest.server");
        final String target = server == null ? url : url.replaceFirst("^[a-z]+://[^/]+", server);
        new Thread(() -> {
            String body = get(target);
            activity.runOnUiThread(() -> ((WebRequestListener) activity).onResponse(type, body));
        }).start();
    }

    private static String get(String url)
    {
        try
        {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream())
            {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; )
                    out.write(buffer, 0, n);
                return out.toString(StandardCharsets.UTF_8.name());
            }
            finally
            {
                connection.disconnect();
            }
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
