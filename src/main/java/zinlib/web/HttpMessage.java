/*
 * Builds a GET URL by appending URL-encoded properties to a fixed base URL and opens it, then
 * reads a whole response into a UTF-8 string. The first method's stream is meant to go to the
 * second, which closes it.
 */
package zinlib.web;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Properties;

/**
 * Sends a GET to one URL with the given properties as its query parameters.
 */
public class HttpMessage {
	private URL url;

	public HttpMessage(URL url) {
		this.url = url;
	}

	/**
	 * Returns the body of the answer; the caller closes it.
	 */
	public InputStream sendGetMessage(Properties prop) throws IOException {
		StringBuilder query = new StringBuilder();
		// stringPropertyNames is a set, so the order of the parameters is not fixed.
		for (String name : prop.stringPropertyNames()) {
			if (query.length() > 0)
				query.append('&');
			query.append(URLEncoder.encode(name, "UTF-8")).append('=')
					.append(URLEncoder.encode(prop.getProperty(name), "UTF-8"));
		}
		String target = url.toString();
		if (query.length() > 0)
			target += (url.getQuery() == null ? "?" : "&") + query;
		return new URL(target).openStream();
	}

	/**
	 * Reads the whole stream as UTF-8 text and closes it.
	 */
	public static String getWebContentText(InputStream input) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		try {
			while ((n = input.read(buffer)) != -1)
				out.write(buffer, 0, n);
		} finally {
			input.close();
		}
		return out.toString("UTF-8");
	}
}
