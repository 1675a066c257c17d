// Stand-in for the quiz data site (quizdata.example), which can't be reached from here.
// It answers the three requests of net.alreren.data.Kids from quizdata.json beside it,
// as pages whose first .entry-content element holds the prefix Kids cuts off, then JSON.
// It listens on 127.0.0.1:80; the hosts file beside it points the site's name there.
package quizdata;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizData {
    private static HttpServer server;
    private static JSONArray subjects;

    // Starts the site unless it is already listening (a server in this JVM or another)
    public static synchronized void start() throws IOException, JSONException {
        if (server != null) return;
        subjects = new JSONObject(Files.readString(Paths.get("stubs/quizdata/quizdata.json"))).getJSONArray("subjects");
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        } catch (BindException alreadyListening) {
            return;
        }
        server.createContext("/", QuizData::answer);
        server.start();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String page = null;
        try {
            page = page(exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery());
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = (page == null ? "Not found" : page).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String page(String path, String query) throws JSONException {
        String id = query == null ? "" : URLDecoder.decode(query.substring(query.indexOf('=') + 1), StandardCharsets.UTF_8);
        JSONArray items = new JSONArray();
        if (path.equals("/get_kids_subjects")) {
            for (int i = 0; i < subjects.length(); i++)
                items.put(new JSONObject().put("subjectname", subjects.getJSONObject(i).getString("name")));
            return entry("", new JSONObject().put("subjects", items));
        }
        if (path.equals("/get_kids_topic")) {
            JSONArray topics = find(subjects, id, "topics");
            if (topics == null) return null;
            for (int i = 0; i < topics.length(); i++)
                items.put(new JSONObject().put("topicid", topics.getJSONObject(i).getString("name")));
            return entry(id, new JSONObject().put("questions", items));
        }
        if (path.equals("/get_kids_questions_by_topic")) {
            JSONArray questions = null;
            for (int i = 0; i < subjects.length() && questions == null; i++)
                questions = find(subjects.getJSONObject(i).getJSONArray("topics"), id, "questions");
            if (questions == null) return null;
            for (int i = 0; i < questions.length(); i++) {
                JSONObject question = questions.getJSONObject(i);
                JSONObject item = new JSONObject()
                        .put("questionText", question.getString("question"))
                        .put("correctanswer", question.getString("correct"));
                JSONArray fakes = question.getJSONArray("fakes");
                for (int f = 0; f < fakes.length(); f++)
                    item.put("fakeans" + (f + 1), fakes.getString(f));
                items.put(item);
            }
            return entry(id, new JSONObject().put("questions", items));
        }
        return null;
    }

    // The list under key of the element of list whose name is name
    private static JSONArray find(JSONArray list, String name, String key) throws JSONException {
        for (int i = 0; i < list.length(); i++)
            if (list.getJSONObject(i).getString("name").equals(name))
                return list.getJSONObject(i).getJSONArray(key);
        return null;
    }

    private static String entry(String prefix, JSONObject json) {
        String text = (prefix + json).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<html><body><div class=\"entry-content\">" + text + "</div></body></html>";
    }
}
