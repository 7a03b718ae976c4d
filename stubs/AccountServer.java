// Stand-in for the account server, a sign-in service outside this library: java stubs/AccountServer.java PORT user:password ...
// It listens on 127.0.0.1, takes form-encoded POSTs and answers JSON; an error is {"error": code, "message": text}.
import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.*;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class AccountServer {
	static List<String> users;
	// tgt to user, "st rid" to user, user to the authcode of the real name registered
	static final Map<String, String> tgts = new HashMap<>(), sts = new HashMap<>(), authCodes = new HashMap<>();

	public static void main(String[] args) throws IOException {
		users = List.of(args);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", AccountServer::handle);
		server.start();
		System.out.println("listening on 127.0.0.1:" + args[0]);
	}

	static void handle(HttpExchange x) throws IOException {
		Map<String, String> form = new HashMap<>();
		for (String pair : new String(x.getRequestBody().readAllBytes(), UTF_8).split("&")) {
			String[] kv = pair.split("=", 2);
			form.put(kv[0], URLDecoder.decode(kv[kv.length - 1], UTF_8));
		}
		byte[] body = answer(x.getRequestURI().getPath(), form).getBytes(UTF_8);
		x.sendResponseHeaders(200, body.length);
		x.getResponseBody().write(body);
		x.close();
	}

	static String answer(String path, Map<String, String> form) {
		String user = sts.get(form.get("st") + " " + form.get("sid")), ticket = UUID.randomUUID().toString();
		if (path.equals("/login")) {
			int id = users.indexOf(form.get("username") + ":" + form.get("password"));
			if (id < 1)
				return json("error", "BAD_LOGIN", "message", "Wrong user name or password");
			tgts.put(ticket, form.get("username"));
			return json("tgt", ticket, "userid", String.valueOf(10000 + id));
		}
		if (path.equals("/st")) {
			if (!tgts.containsKey(form.get("tgt")))
				return json("error", "BAD_TGT", "message", "Unknown ticket");
			sts.put(ticket + " " + form.get("rid"), tgts.get(form.get("tgt")));
			return json("st", ticket);
		}
		if (user == null)
			return json("error", "BAD_ST", "message", "Unknown service ticket");
		if (path.equals("/realname/check"))
			return authCodes.containsKey(user) ? json("info", "OK", "authcode", authCodes.get(user)) : json("info", "NoNAME");
		// the rest is /realname/regist
		if (form.getOrDefault("name", "").isEmpty() || form.getOrDefault("idcard", "").isEmpty())
			return json("error", "BAD_NAME", "message", "Name and ID number are needed");
		authCodes.put(user, ticket);
		return json("authcode", ticket);
	}

	static String json(String... pairs) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < pairs.length; i += 2)
			b.append(i == 0 ? "{\"" : ",\"").append(pairs[i]).append("\":\"").append(pairs[i + 1]).append('"');
		return b.append('}').toString();
	}
}
