// Stand-in for the apps' web service host, which can't be reached from here: a small working
// replacement on the JDK's HTTP server, on a free port of 127.0.0.1. Its caller gives it each app's
// Admob ID and videos, and a folder of files that stands in for the thumbnail host.
package webservices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StandInWebServices
{
    private final HttpServer server;
    private final File folder;
    private final Map<String, String> admobIDs = new HashMap<>();
    private final Map<String, JSONArray> videos = new HashMap<>();

    /** Starts answering at once; files are served from folder. */
    public StandInWebServices(File folder) throws IOException
    {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The address to put in front of a web service path, ending in "/". */
    public String url()
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void setAdmobID(String appID, String admobID)
    {
        admobIDs.put(appID, admobID);
    }

    public synchronized void addVideo(String appID, String id, String name, String tag, String path) throws JSONException
    {
        JSONObject video = new JSONObject().put("id", id).put("name", name).put("tag", tag).put("path", path);
        videos.computeIfAbsent(appID, key -> new JSONArray()).put(video);
    }

    public void stop()
    {
        server.stop(0);
    }

    // Answers by the last path segment; the app is named by the query's appID.
    private void answer(HttpExchange exchange) throws IOException
    {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String query = exchange.getRequestURI().getQuery();
        String appID = query != null && query.startsWith("appID=") ? query.substring(6) : "";
        byte[] body;
        synchronized (this)
        {
            if (name.equals("getUserID"))
                body = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
            else if (name.equals("getAdmobID"))
                body = admobIDs.getOrDefault(appID, "X").getBytes(StandardCharsets.UTF_8);
            else if (name.equals("getKZupdate"))
                body = videos.getOrDefault(appID, new JSONArray()).toString().getBytes(StandardCharsets.UTF_8);
            else
            {
                File file = new File(folder, name);
                body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            }
        }
        if (body == null)
        {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream output = exchange.getResponseBody())
        {
            output.write(body);
        }
    }
}
