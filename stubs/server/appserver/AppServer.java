/*
 * Stand-in for the app server (www.app-server.example), which can't be had here: the two requests
 * that the app's own code sends over HTTP. GCM/regIdRegister?deviceId=&regId= stores the id for the
 * device; GCM/getMyRegId?deviceId= answers the stored id, empty when there is none. The pages that
 * the WebView loads are not served.
 * Alone: java stubs/server/appserver/AppServer.java PORT, then run the app with
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT so that its URLs reach this server.
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppServer {

	/** Starts a server on 127.0.0.1 and the given port (0 for a free one). */
	public static HttpServer start(int port) throws IOException {
		Map<String, String> regIds = new ConcurrentHashMap<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/GCM/regIdRegister", exchange -> {
			Map<String, String> query = query(exchange);
			regIds.put(query.getOrDefault("deviceId", ""), query.getOrDefault("regId", ""));
			answer(exchange, "");
		});
		server.createContext("/GCM/getMyRegId", exchange ->
				answer(exchange, regIds.getOrDefault(query(exchange).getOrDefault("deviceId", ""), "")));
		server.start();
		return server;
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				String[] nameValue = pair.split("=", 2);
				query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
						nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
			}
		}
		return query;
	}

	private static void answer(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		start(port);
		System.out.println("app-server stand-in on 127.0.0.1:" + port);
	}
}
