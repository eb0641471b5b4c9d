package kr.co.zaldarex;

import appserver.AppServer;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Starts the app-server stand-in once and points the app's http URLs at it through the proxy
 * settings, unless http.proxyPort already points them at one that runs alone.
 */
final class TestServer {
	private static HttpServer server;

	static synchronized void start() throws IOException {
		if (server == null && System.getProperty("http.proxyPort") == null) {
			server = AppServer.start(0);
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		}
	}

	/** Polls until the answer is not null, for at most five seconds. */
	static <T> T await(Callable<T> poll) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		// Polls once before checking the deadline, so an answer that is already ready returns at
		// once. On timeout it gives null, which the caller's assert then reports.
		T answer = poll.call();
		while (answer == null && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			answer = poll.call();
		}
		return answer;
	}
}
