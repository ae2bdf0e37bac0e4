/*
 * Stand-in for the game's score server (http://scores.example/score/TopScorer.aspx), which is not
 * rebuilt here. A program of its own, outside the suite: java stubs/ScoreServer.java PORT
 * The game reaches it through the JVM's HTTP proxy setting (http.proxyHost=127.0.0.1,
 * http.proxyPort=PORT). It keeps the scores in memory, starting empty.
 *
 * GET ...TopScorer.aspx?GameCode=G answers G's ten best entries, highest score first, as
 * "name country score<br/>" back to back; with Name, Country and Score too, it first records
 * that entry.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {
	private static final Map<String, List<String[]>> mScores = new HashMap<>();

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(
				new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/score/TopScorer.aspx", exchange -> {
			Map<String, String> query = new HashMap<>();
			String raw = exchange.getRequestURI().getRawQuery();
			for (String pair : raw == null ? new String[0] : raw.split("&")) {
				int equals = pair.indexOf('=');
				if (equals > 0) {
					query.put(pair.substring(0, equals), pair.substring(equals + 1));
				}
			}
			StringBuilder answer = new StringBuilder();
			synchronized (mScores) {
				List<String[]> scores = mScores.computeIfAbsent(
						query.getOrDefault("GameCode", ""), code -> new ArrayList<>());
				if (query.containsKey("Name") && query.containsKey("Country")
						&& query.containsKey("Score")) {
					scores.add(new String[] { query.get("Name"), query.get("Country"),
							String.valueOf(Integer.parseInt(query.get("Score"))) });
					// A stable sort keeps the earlier of two equal scores first.
					scores.sort((a, b) -> Integer.parseInt(b[2]) - Integer.parseInt(a[2]));
				}
				for (int i = 0; i < scores.size() && i < 10; i++) {
					String[] entry = scores.get(i);
					answer.append(entry[0]).append(' ').append(entry[1]).append(' ')
							.append(entry[2]).append("<br/>");
				}
			}
			byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("Score server on 127.0.0.1:" + args[0]);
	}
}
