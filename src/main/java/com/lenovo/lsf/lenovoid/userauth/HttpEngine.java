/*
 * post joins name-value pairs into a form body, URL-encoding only the values, and sends it with
 * checkPostForHttpPost. It then parses the reply as JSON. A reply with an error field is recorded
 * in ErrorManager as that code and message. Any exception, including a reply that is not JSON,
 * becomes NETWORK_ERROR.
 */
package com.lenovo.lsf.lenovoid.userauth;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Scanner;

import org.json.JSONObject;

import com.lenovo.lsf.lenovoid.utility.ErrorManager;

public class HttpEngine {
	public static String checkPostForHttpPost(String url, String params) throws IOException {
		URLConnection c = new URL(url).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(params.getBytes("UTF-8"));
		// The \\A delimiter makes next return the whole body; an empty body gives the empty
		// string.
		Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
		return in.hasNext() ? in.next() : "";
	}

	// the JSON answer, or null with ErrorManager set
	public static JSONObject post(String url, String... pairs) {
		try {
			StringBuilder params = new StringBuilder();
			for (int i = 0; i < pairs.length; i += 2)
				params.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
			JSONObject json = new JSONObject(checkPostForHttpPost(url, params.toString()));
			if (!json.has("error"))
				return json;
			ErrorManager.getInstance().setError(json.optString("error"), json.optString("message"));
		} catch (Exception e) {
			ErrorManager.getInstance().setError("NETWORK_ERROR", String.valueOf(e));
		}
		return null;
	}
}
