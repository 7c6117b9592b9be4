/*
 * Makes one blocking POST per call, with a 10 s connect timeout and a 30 s read timeout; the
 * connection is always disconnected in finally.
 */
package com.bramelio.pospay.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLException;

/**
 * Posts a form body and returns the reply as text: null when no reply arrives or the status is not
 * 2xx, "HTTPS_FAIL" when TLS fails. The system property pospay.gateway (e.g.
 * http://127.0.0.1:8090) replaces the scheme and host of every URL.
 */
public class HttpClient {

	public static String post(String url, String body) {
		HttpURLConnection conn = null;
		try {
			URL target = new URL(url);
			String gateway = System.getProperty("pospay.gateway");
			if (gateway != null && !gateway.isEmpty()) {
				// getFile keeps the path and query, so only the scheme, host and port change.
				target = new URL(gateway + target.getFile());
			}
			conn = (HttpURLConnection) target.openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			// A null body throws NullPointerException, which is not caught here.
			out.write(body.getBytes("UTF-8"));
			out.close();
			int code = conn.getResponseCode();
			// A non-2xx reply returns null before its body is read.
			if (code < 200 || code >= 300) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			for (int n; (n = in.read(chunk)) > 0;) {
				buf.write(chunk, 0, n);
			}
			in.close();
			return buf.toString("UTF-8");
		} catch (SSLException e) {
			return "HTTPS_FAIL";
		} catch (IOException e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
