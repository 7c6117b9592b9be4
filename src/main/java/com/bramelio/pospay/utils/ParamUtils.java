/*
 * buildParams and parseParams are near inverses. Building skips null values and can sort the keys;
 * parsing keeps the last value of a repeated key.
 */
package com.bramelio.pospay.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds and parses "k=v&k=v" parameter strings and URL-encodes values in UTF-8.
 */
public class ParamUtils {

	public static String buildParams(Map<String, String> params, boolean sort, boolean urlEncode) {
		// The TreeMap copy orders keys in String order; without sort, the map's own order is used.
		// {b=2, a=1, c=null} gives "a=1&b=2".
		Map<String, String> source = sort ? new TreeMap<String, String>(params) : params;
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : source.entrySet()) {
			if (entry.getValue() == null) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append("&");
			}
			sb.append(entry.getKey()).append("=")
					.append(urlEncode ? encode(entry.getValue()) : entry.getValue());
		}
		return sb.toString();
	}

	/**
	 * Each pair is split at its first '=', because Base64 values end in '='.
	 */
	public static HashMap<String, String> parseParams(String s, boolean urlDecode) {
		HashMap<String, String> map = new HashMap<String, String>();
		// Empty pieces are skipped, and a piece with no '=' becomes a key with value "". So
		// "a=1&&b" gives {a=1, b=}.
		for (String pair : s.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int i = pair.indexOf('=');
			String key = i < 0 ? pair : pair.substring(0, i);
			String value = i < 0 ? "" : pair.substring(i + 1);
			// With urlDecode, a '+' in a value turns into a space.
			map.put(key, urlDecode ? decode(value) : value);
		}
		return map;
	}

	public static String encode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
