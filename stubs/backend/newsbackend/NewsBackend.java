/*
 * A stand-in for the news backend, which can't be had here. It serves the app's NewsApi calls
 * (form-encoded POSTs, JSON answers) on 127.0.0.1 from the invented articles, videos and starting
 * balance in news.json (the classpath resource /newsbackend/news.json), and keeps the users who
 * register in memory: an e-mail maps to an int user id, and each registration hands out a fresh
 * security token that every other call must present.
 */
package newsbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class NewsBackend {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    // The data file's shape.
    private static class Data {
        Balance startingBalance;
        List<Article> articles;
        List<Video> videos;
    }

    private static class Balance {
        double amount;
        int coins;
        String currency;
    }

    private static class Article {
        int id;
        String category, headline, publisher, description, image, source, url, dateTime;
        boolean slider, favourite;
    }

    private static class Video {
        int id;
        String title, dateTime, category, thumbnail, description, youtubeLink;
    }

    private static class User {
        int id;
        String token;
        Map<String, String> fields;   // the latest registration's form
        double amount;
        int coins;
    }

    /** Ends a call with a body status other than 200 and a message. */
    private static class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final Set<String> CALLS = Set.of("newRegistration", "appOpen", "topHeadlines", "categoryNews",
            "searchNews", "newsDetail", "videoListings", "getVideoDetail", "favouriteNews");

    private final Data data;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, User> usersByEmail = new HashMap<>();   // both guarded by usersByEmail
    private final Map<Integer, User> usersById = new HashMap<>();

    private NewsBackend(Data data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Loads /newsbackend/news.json and starts the server on 127.0.0.1 with a free port. */
    public static NewsBackend start() {
        try (InputStream in = NewsBackend.class.getResourceAsStream("/newsbackend/news.json")) {
            if (in == null) {
                throw new IllegalStateException("classpath resource /newsbackend/news.json not found");
            }
            Data data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
            NewsBackend backend = new NewsBackend(data);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL, with a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The form fields of this e-mail's latest registration, or null if it never registered. */
    public Map<String, String> registration(String email) {
        synchronized (usersByEmail) {
            User user = usersByEmail.get(key(email));
            return user == null ? null : new LinkedHashMap<>(user.fields);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String call = exchange.getRequestURI().getPath().substring(1);
            if (!CALLS.contains(call)) {
                send(exchange, 404, reply(404, "no such call: " + call));
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, reply(405, "POST only"));
            } else {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                send(exchange, 200, answer(call, parseForm(body)));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, reply(500, "server error: " + e));
        } finally {
            exchange.close();
        }
    }

    private Map<String, Object> answer(String call, Map<String, String> form) {
        try {
            if (call.equals("newRegistration")) {
                return newRegistration(form);
            }
            User user = authenticate(form);
            switch (call) {
                case "appOpen": return appOpen(user);
                case "topHeadlines": return home(filter(a -> a.slider), data.articles);
                case "categoryNews": return categoryNews(form);
                case "searchNews": return searchNews(form);
                case "newsDetail": return newsDetail(form);
                case "videoListings": return videoListings();
                case "getVideoDetail": return videoDetail(form);
                case "favouriteNews": return ok("articles", map(filter(a -> a.favourite), NewsBackend::item));
                default: throw new IllegalArgumentException(call);
            }
        } catch (Failure f) {
            return reply(f.status, f.getMessage());
        }
    }

    private User authenticate(Map<String, String> form) {
        synchronized (usersByEmail) {
            User user = usersById.get(number(form.get("userId"), 401, "invalid user or security token"));
            if (user == null || !user.token.equals(form.get("securityToken"))) {
                throw new Failure(401, "invalid user or security token");
            }
            return user;
        }
    }

    private Map<String, Object> newRegistration(Map<String, String> form) {
        String email = key(required(form, "userEmail"));
        synchronized (usersByEmail) {
            User user = usersByEmail.get(email);
            boolean known = user != null;
            if (!known) {
                user = new User();
                user.id = usersByEmail.size() + 1;
                user.amount = data.startingBalance.amount;
                user.coins = data.startingBalance.coins;
                usersByEmail.put(email, user);
                usersById.put(user.id, user);
            }
            user.token = UUID.randomUUID().toString();
            user.fields = new LinkedHashMap<>(form);
            Map<String, Object> answer = reply(200, known ? "signed in" : "registered");
            answer.put("userId", user.id);
            answer.put("securityToken", user.token);
            return answer;
        }
    }

    private Map<String, Object> appOpen(User user) {
        synchronized (usersByEmail) {
            return ok("totalUserAmount", user.amount, "totalUserCoins", user.coins,
                    "currency", data.startingBalance.currency);
        }
    }

    private Map<String, Object> categoryNews(Map<String, String> form) {
        String category = required(form, "category");
        List<Article> found = filter(a -> a.category.equalsIgnoreCase(category));
        if (found.isEmpty()) {
            throw new Failure(404, "no articles in category " + category);
        }
        return home(found.subList(0, Math.min(2, found.size())), found);
    }

    private Map<String, Object> searchNews(Map<String, String> form) {
        String query = required(form, "query").toLowerCase(Locale.ROOT);
        List<Article> found = filter(a -> a.headline.toLowerCase(Locale.ROOT).contains(query)
                || a.description.toLowerCase(Locale.ROOT).contains(query));
        return home(found.subList(0, Math.min(1, found.size())), found);
    }

    private Map<String, Object> newsDetail(Map<String, String> form) {
        int id = number(required(form, "articleId"), 400, "articleId must be a number");
        Article a = data.articles.stream().filter(x -> x.id == id).findFirst()
                .orElseThrow(() -> new Failure(404, "no article with id " + id));
        List<Article> others = filter(x -> x.category.equals(a.category) && x.id != id);
        return ok("articles", fields("imageUrl", a.image, "headline", a.headline, "publisher", a.publisher,
                        "description", a.description, "source", a.source),
                "inviteText", "Read this on DailyNews: " + a.url,
                "suggested", map(others, x -> fields("id", x.id, "headline", x.headline, "publisher", x.publisher,
                        "image", x.image)));
    }

    private Map<String, Object> videoListings() {
        return ok("articles", map(data.videos, v -> fields("id", v.id, "title", v.title, "dateTime", v.dateTime,
                "category", v.category, "thumbnail", v.thumbnail)));
    }

    private Map<String, Object> videoDetail(Map<String, String> form) {
        int id = number(required(form, "articleId"), 400, "articleId must be a number");
        Video v = data.videos.stream().filter(x -> x.id == id).findFirst()
                .orElseThrow(() -> new Failure(404, "no video with id " + id));
        List<Video> others = data.videos.stream().filter(x -> x.id != id).collect(Collectors.toList());
        return ok("articles", fields("imageUrl", v.thumbnail, "title", v.title, "dateTime", v.dateTime,
                        "description", v.description, "youtubeLink", v.youtubeLink),
                "suggested", map(others, x -> fields("id", x.id, "title", x.title, "dateTime", x.dateTime,
                        "thumbnail", x.thumbnail)));
    }

    private static Map<String, Object> home(List<Article> slider, List<Article> articles) {
        return ok("slider", map(slider, a -> fields("id", a.id, "title", a.headline, "imageUrl", a.image,
                        "dateTime", a.dateTime)),
                "articles", map(articles, NewsBackend::item));
    }

    /** An article as a list item (HomeArticle, ArticleListResponse.Article). */
    private static Map<String, Object> item(Article a) {
        return fields("id", a.id, "headline", a.headline, "publisher", a.publisher,
                "description", a.description, "image", a.image);
    }

    // --- small helpers ---

    private List<Article> filter(Predicate<Article> p) {
        return data.articles.stream().filter(p).collect(Collectors.toList());
    }

    private static <T> List<Map<String, Object>> map(List<T> items, Function<T, Map<String, Object>> f) {
        return items.stream().map(f).collect(Collectors.toCollection(ArrayList::new));
    }

    private static Map<String, Object> fields(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> ok(Object... keysAndValues) {
        Map<String, Object> m = fields("status", 200);
        m.putAll(fields(keysAndValues));
        return m;
    }

    private static Map<String, Object> reply(int status, String message) {
        return fields("status", status, "message", message);
    }

    private static String required(Map<String, String> form, String name) {
        String value = form.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Failure(400, name + " is required");
        }
        return value.trim();
    }

    private static int number(String value, int failStatus, String failMessage) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {   // null or not a number
            throw new Failure(failStatus, failMessage);
        }
    }

    private static String key(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);   // e-mails match case-insensitively
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, Map<String, Object> answer) throws IOException {
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
