package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the community's server: answers each URL of the app's Config over HTTP on this
 * machine from data kept in memory, seeded by start(), and changes that data on writes. Replies are
 * {"errno":1,"rsm":…}, or {"errno":-1,"err":"…"} when a request can't be served.
 */
public class StubServer {
	static final String HOST = System.getProperty("server", "http://localhost:8765/");
	private static HttpServer server;
	private static StubServer data;

	public final List<JSONObject> users = new ArrayList<>(), questions = new ArrayList<>(), answers = new ArrayList<>(),
			found = new ArrayList<>(), messages = new ArrayList<>();
	/** "fans>friend" for a user following a user, "q<id>>uid" for a user following a question. */
	public final Set<String> follows = new HashSet<>(List.of("1>2", "1>3", "2>1", "3>1", "q1>2", "q2>1", "q2>3"));
	public final Map<Integer, List<String>> topics = new HashMap<>(Map.of(1, List.of("Java", "Android"), 2, List.of("设计")));
	public final List<String> jobs = List.of("程序员", "设计师", "产品经理", "学生"), articles = List.of("Android 入门", "Java 并发", "设计模式");
	public int versionCode = 2;
	/** When set, every request fails with this err. */
	public String fault;

	/** Starts the server once, at the address of the system property "server", and seeds its data anew. */
	public static synchronized StubServer start() throws Exception {
		data = new StubServer();
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(HOST).getPort()), 0);
			server.createContext("/", StubServer::handle);
			server.start();
		}
		return data;
	}

	private StubServer() throws Exception {
		String[] names = {"alice", "bob", "carol"}, signatures = {"爱提问也爱回答", "设计让生活更好", "学生一枚"};
		for (int uid = 1; uid <= 3; uid++) {
			users.add(new JSONObject().put("uid", uid).put("user_name", names[uid - 1]).put("password", "123456")
					.put("avatar_file", uid + ".jpg").put("sex", uid).put("birthday", 19900101 + uid).put("signature", signatures[uid - 1])
					.put("job_id", uid).put("reputation", uid * 10).put("agree_count", uid * 3).put("thanks_count", uid * 2).put("favorite_count", uid));
		}
		String[][] seeds = {{"2", "如何学习 Android 开发", "从哪里开始？<hr>书还是视频"},
				{"1", "Java 和 Kotlin 怎么选", "新项目用哪个？"}, {"1", "Robolectric 能做什么", "能测界面吗？"}};
		for (String[] seed : seeds) {
			questions.add(new JSONObject().put("question_id", questions.size() + 1).put("uid", Integer.parseInt(seed[0]))
					.put("question_content", seed[1]).put("question_detail", seed[2]));
		}
		answer(1, 1, "先学好 Java 基础");
		answer(1, 3, "<b>多写代码</b>，多看源码");
		answer(2, 2, "看团队需要");
		answer(2, 1, "两个都学");
		answer(3, 2, "在 JVM 上跑安卓测试");
		for (int i = 1; i <= 15; i++) {
			found.add(new JSONObject().put("id", i).put("pid", i <= 12 ? -1 : 1).put("type", i <= 2 ? 1 : 0).put("title", "发现 " + i));
		}
		message(2, 1, "你好，alice", 1700000000);
		message(1, 2, "你好，bob", 1700000100);
		message(3, 1, "问题看到了吗", 1700000200);
	}

	private int answer(int questionId, int uid, String content) throws Exception {
		answers.add(new JSONObject().put("answer_id", answers.size() + 1).put("question_id", questionId).put("uid", uid).put("answer_content", content));
		return answers.size();
	}

	private int message(int uid, int recipient, String text, long time) throws Exception {
		messages.add(new JSONObject().put("id", messages.size() + 1).put("uid", uid).put("recipient", recipient)
				.put("dialog_id", Math.min(uid, recipient) * 1000 + Math.max(uid, recipient)).put("message", text).put("add_time", time));
		return messages.size();
	}

	private static void handle(HttpExchange exchange) {
		try (exchange) {
			Map<String, String> p = new HashMap<>();
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String query : new String[]{exchange.getRequestURI().getRawQuery(), body}) {
				for (String pair : query == null || query.isEmpty() ? new String[0] : query.split("&")) {
					String[] kv = pair.split("=", 2);
					p.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
				}
			}
			JSONObject reply;
			Object rsm;
			try {
				synchronized (StubServer.class) {
					rsm = data.serve(exchange.getRequestURI().getPath().substring(1), p);
				}
				reply = new JSONObject().put("errno", 1).put("rsm", rsm);
			} catch (IllegalArgumentException e) {
				rsm = "";
				reply = new JSONObject().put("errno", -1).put("err", e.getMessage());
			}
			byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(rsm == null ? 404 : 200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** A number param, 0 when missing; one that is no number fails the request. */
	private static int num(Map<String, String> p, String name) {
		return Integer.parseInt(p.getOrDefault(name, "0"));
	}

	private static String text(Map<String, String> p, String name) {
		String value = p.getOrDefault(name, "").trim();
		if (value.isEmpty()) throw new IllegalArgumentException("内容不能为空");
		return value;
	}

	private static List<JSONObject> where(List<JSONObject> list, Predicate<JSONObject> test) {
		return list.stream().filter(test).collect(Collectors.toList());
	}

	private static JSONObject find(List<JSONObject> list, String key, Object value, String missing) {
		return list.stream().filter(item -> String.valueOf(value).equals(item.opt(key).toString())).findFirst()
				.orElseThrow(() -> new IllegalArgumentException(missing));
	}

	private JSONObject user(Object uid) {
		return find(users, "uid", uid, "用户不存在");
	}

	/** Adds the follow when missing, or else removes it: "add" or "remove". */
	private JSONObject toggle(String follow) throws Exception {
		return new JSONObject().put("type", follows.add(follow) ? "add" : follows.remove(follow) ? "remove" : "");
	}

	/** The users u for whom follows holds prefix + u (left) or u + suffix (right). */
	private JSONArray people(String prefix, String suffix) throws Exception {
		JSONArray result = new JSONArray();
		for (JSONObject user : users) {
			if (follows.contains(prefix + user.getInt("uid") + suffix)) result.put(person(user));
		}
		return result;
	}

	private static JSONObject person(JSONObject user) throws Exception {
		return new JSONObject().put("uid", user.getInt("uid")).put("name", user.getString("user_name")).put("avatar_file", user.getString("avatar_file"));
	}

	private JSONArray answersOf(List<JSONObject> list) throws Exception {
		JSONArray result = new JSONArray();
		for (JSONObject answer : list) {
			result.put(new JSONObject(answer.toString()).put("user_name", user(answer.getInt("uid")).getString("user_name"))
					.put("question_title", questions.get(answer.getInt("question_id") - 1).getString("question_content")));
		}
		return result;
	}

	private JSONObject row(JSONObject question) throws Exception {
		int id = question.getInt("question_id");
		return new JSONObject(question.toString()).put("answer_count", where(answers, a -> a.optInt("question_id") == id).size());
	}

	private JSONArray names(List<String> names, String key) throws Exception {
		JSONArray result = new JSONArray();
		for (String name : names) result.put(new JSONObject().put(key, name));
		return result;
	}

	private Object serve(String path, Map<String, String> p) throws Exception {
		if (fault != null) throw new IllegalArgumentException(fault);
		int uid = num(p, "uid");
		switch (path) {
			case "user/login": {
				JSONObject user = find(users, "user_name", p.get("user_name"), "用户名或密码错误");
				if (!user.getString("password").equals(p.get("password"))) throw new IllegalArgumentException("用户名或密码错误");
				return new JSONObject().put("uid", user.getInt("uid")).put("user_name", user.getString("user_name"));
			}
			case "version":
				return new JSONObject().put("version_code", versionCode).put("version_name", "1." + versionCode).put("url", HOST + "app.apk");
			case "user/info": {
				JSONObject user = p.containsKey("user_name") ? find(users, "user_name", p.get("user_name"), "用户不存在") : user(uid);
				int id = user.getInt("uid");
				return new JSONObject(user.toString()).put("job_name", jobs.get(user.getInt("job_id") - 1))
						.put("is_focus", follows.contains(num(p, "viewer_uid") + ">" + id) ? 1 : 0)
						.put("friend_count", people(id + ">", "").length()).put("fans_count", people("", ">" + id).length())
						.put("topic_focus_count", topics.getOrDefault(id, List.of()).size())
						.put("answer_count", where(answers, a -> a.optInt("uid") == id).size())
						.put("question_count", where(questions, q -> q.optInt("uid") == id).size());
			}
			case "user/update": {
				if (num(p, "job_id") < 1 || num(p, "job_id") > jobs.size()) throw new IllegalArgumentException("职业不存在");
				user(uid).put("sex", num(p, "sex")).put("birthday", Long.parseLong(p.get("birthday"))).put("signature", p.get("signature"))
						.put("job_id", num(p, "job_id"));
				return new JSONObject();
			}
			case "user/jobs":
				return names(jobs, "job_name");
			case "user/topics":
				return names(topics.getOrDefault(uid, List.of()), "topic_name");
			case "user/focus": {
				int fans = user(num(p, "fans_uid")).getInt("uid"), friend = user(num(p, "friend_uid")).getInt("uid");
				if (fans == friend) throw new IllegalArgumentException("不能关注自己");
				return toggle(fans + ">" + friend);
			}
			case "user/people":
				if (num(p, "question_id") > 0) return people("q" + num(p, "question_id") + ">", "");
				return "friends".equals(p.get("type")) ? people(uid + ">", "") : people("", ">" + uid);
			case "question/list": {
				JSONArray result = new JSONArray();
				int focus = num(p, "focus_uid");
				for (int i = questions.size() - 1; i >= 0; i--) {
					JSONObject question = questions.get(i);
					if ((uid == 0 || question.getInt("uid") == uid) && (focus == 0 || follows.contains("q" + (i + 1) + ">" + focus))) {
						result.put(row(question));
					}
				}
				return result;
			}
			case "question/info": {
				int id = find(questions, "question_id", num(p, "id"), "问题不存在").getInt("question_id");
				return row(questions.get(id - 1)).put("focus_count", people("q" + id + ">", "").length())
						.put("has_focus", follows.contains("q" + id + ">" + uid) ? 1 : 0)
						.put("answers", answersOf(where(answers, a -> a.optInt("question_id") == id)));
			}
			case "question/focus":
				return toggle("q" + find(questions, "question_id", num(p, "question_id"), "问题不存在").getInt("question_id") + ">" + user(uid).getInt("uid"));
			case "answer/list":
				return answersOf(num(p, "answer_id") > 0 ? List.of(find(answers, "answer_id", num(p, "answer_id"), "回答不存在"))
						: where(answers, a -> a.optInt("uid") == uid));
			case "answer/add":
				find(questions, "question_id", num(p, "question_id"), "问题不存在");
				return new JSONObject().put("answer_id", answer(num(p, "question_id"), user(uid).getInt("uid"), text(p, "content")));
			case "article/list":
				return names(articles, "title");
			case "found/list": {
				int page = num(p, "page");
				if (page < 1) throw new IllegalArgumentException("页码错误");
				List<JSONObject> items = where(found, f -> f.optInt("pid") == num(p, "pid"));
				return new JSONArray(items.subList(Math.min(items.size(), page * 10 - 10), Math.min(items.size(), page * 10)));
			}
			case "message/list": {
				JSONObject result = new JSONObject();
				for (int i = messages.size() - 1; i >= 0; i--) {
					JSONObject message = messages.get(i);
					int from = message.getInt("uid"), to = message.getInt("recipient");
					if (from != uid && to != uid) continue;
					String dialog = String.valueOf(message.getInt("dialog_id"));
					if (!result.has(dialog)) {
						int other = from == uid ? to : from;
						result.put(dialog, new JSONObject().put("send_user", person(user(other))).put("messages", new JSONArray()));
					}
					result.getJSONObject(dialog).getJSONArray("messages").put(message);
				}
				return result;
			}
			case "message/send":
				return new JSONObject().put("msg_id", message(user(uid).getInt("uid"), user(num(p, "recipient")).getInt("uid"), text(p, "message"), System.currentTimeMillis() / 1000));
			default:
				return null;
		}
	}
}
