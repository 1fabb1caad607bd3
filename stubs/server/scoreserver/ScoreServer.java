// Stand-in for the game's score server (https://api.service.example/): a small HTTP server on
// 127.0.0.1 that keeps users and best times in memory. Arguments follow "?" in order, joined by
// "&". An unknown user or a wrong password gets an empty answer.
//   user_make.php                          -> "user,pass" of a new user
//   cmn_speed_get.php?user&pass&game       -> "personal,rank,world" (ms, place, ms; -1 for none)
//   cmn_speed_update.php?user&pass&game&ms -> keeps ms when it beats the user's best, then as get
package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class ScoreServer
{
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, Map<String, Integer>> bests = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    public ScoreServer() throws IOException
    {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The value for WebRequest's "webrequest.server" setting. */
    public String address()
    {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop()
    {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        String page = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String[] args = query == null ? new String[0] : query.split("&", -1);
        byte[] body = answer(page.substring(page.lastIndexOf('/') + 1), args).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(body);
        }
    }

    synchronized String answer(String page, String[] args)
    {
        if (page.equals("user_make.php"))
        {
            String user = "u" + (passwords.size() + 1);
            String pass = Long.toHexString(random.nextLong());
            passwords.put(user, pass);
            return user + "," + pass;
        }
        boolean get = page.equals("cmn_speed_get.php") && args.length == 3;
        boolean update = page.equals("cmn_speed_update.php") && args.length == 4;
        if (!(get || update) || !args[1].equals(passwords.get(args[0])))
            return "";
        Map<String, Integer> game = bests.computeIfAbsent(args[2], k -> new HashMap<>());
        if (update)
            game.merge(args[0], Integer.parseInt(args[3]), Math::min);
        Integer personal = game.get(args[0]);
        int world = game.values().stream().min(Integer::compare).orElse(-1);
        int rank = personal == null ? -1 : 1 + (int) game.values().stream().filter(t -> t < personal).count();
        return (personal == null ? -1 : personal) + "," + rank + "," + world;
    }
}
