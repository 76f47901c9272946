// Stand-in for the hospital's backend, which can't be had: answers the app's /breed/ paths and the two survey
// forms from the records in a data file (stubs/backend/hospital.txt) and from what users send (kept in memory).
// Standalone: java stubs/backend/Backend.java PORT [DATAFILE]; the app reaches it as its HTTP proxy.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Backend {

	// ---- records of the data file ----

	/** f[0..8] are p1..p9: record no., name, sex, birthday, insurance no., due date, weight, pregnancy no., ID card. */
	static class Patient {
		String[] f;
		String id() { return f[0]; }
		String name() { return f[1]; }
		String birthday() { return f[3]; }
		String due() { return f[5]; }
		String weight() { return f[6]; }
		String idCard() { return f[8]; }
	}

	static class QueueEntry {
		String patientId, doctor, department, time;
		int serial;
		boolean seen;
	}

	static class Order {
		String patientId, department, item, where;
	}

	static class Sheet {
		String patientId, number, specimen, time;
		List<String[]> items = new ArrayList<String[]>(); // name, result, unit, mark
	}

	// ---- what users send ----

	static class Account {
		int id;
		String phone, password, logoid, name;
		long created;
	}

	static class Note {
		int id;
		String userId, text, time;
	}

	static class Growth {
		int id, userId, month, height, headGirth;
		double weight;
		String sex;
	}

	private final Map<String, Patient> patients = new LinkedHashMap<String, Patient>();
	private final List<QueueEntry> queue = new ArrayList<QueueEntry>();
	private final List<Order> orders = new ArrayList<Order>();
	private final Map<String, Sheet> sheets = new LinkedHashMap<String, Sheet>();
	private final List<String[]> keypoints = new ArrayList<String[]>(); // date, doctor, content

	private final List<Account> accounts = new ArrayList<Account>();
	private final Map<String, String> sentCodes = new HashMap<String, String>(); // latest code per phone
	private final Map<String, String> openCodes = new HashMap<String, String>(); // codes not used yet
	private final List<Map<String, String>> feedback = new ArrayList<Map<String, String>>();
	private final List<Map<String, String>> evaluations = new ArrayList<Map<String, String>>();
	private final List<Map<String, String>> surveys = new ArrayList<Map<String, String>>();
	private final Set<String> surveyKeys = new HashSet<String>();
	private final List<Note> notes = new ArrayList<Note>();
	private final Map<String, String[]> babies = new HashMap<String, String[]>(); // uid -> name, birthday
	private final List<Growth> growth = new ArrayList<Growth>();
	private final Map<String, byte[]> pictures = new HashMap<String, byte[]>(); // file name -> JPEG
	private final Map<String, String> pictureOf = new HashMap<String, String>(); // "uid/type" -> file name
	private int nextAccountId = 1, nextNoteId = 1, nextGrowthId = 1, nextPicture = 1;
	private final Random random = new Random();

	private HttpServer server;
	private ExecutorService pool;

	// ---- starting and stopping ----

	public static Backend start(int port, String dataFile) throws IOException {
		final Backend b = new Backend();
		b.load(dataFile);
		b.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		b.pool = Executors.newFixedThreadPool(4);
		b.server.setExecutor(b.pool);
		b.server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				b.handle(ex);
			}
		});
		b.server.start();
		return b;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	/** The latest SMS code sent to that phone, or null. */
	public synchronized String smsCode(String phone) {
		return sentCodes.get(phone);
	}

	/** The survey forms received, oldest first. */
	public synchronized List<Map<String, String>> surveys() {
		return new ArrayList<Map<String, String>>(surveys);
	}

	/** The ratings saveEvaluate accepted (the info fields), the latest last. */
	public synchronized List<Map<String, String>> evaluations() {
		return new ArrayList<Map<String, String>>(evaluations);
	}

	/** The triage desk marks the patient's queue entry of today as seen. */
	public synchronized void seen(String patientId) {
		QueueEntry e = queueEntry(patientId);
		if (e != null) {
			e.seen = true;
		}
	}

	public static void main(String[] args) throws IOException {
		if (args.length < 1) {
			System.err.println("usage: java stubs/backend/Backend.java PORT [DATAFILE]");
			System.exit(2);
		}
		Backend b = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/backend/hospital.txt");
		System.out.println("Backend on port " + b.port());
	}

	// ---- the data file ----

	private void load(String file) throws IOException {
		List<String> lines = Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
		for (int n = 0; n < lines.size(); n++) {
			String line = lines.get(n);
			if (line.trim().isEmpty() || line.startsWith("#")) continue;
			String[] c = line.split("\t", -1);
			try {
				if ("patient".equals(c[0])) {
					Patient p = new Patient();
					p.f = cols(c, 9);
					LocalDate.parse(p.birthday());
					LocalDate.parse(p.due());
					patients.put(p.id(), p);
				} else if ("queue".equals(c[0])) {
					String[] f = cols(c, 6);
					QueueEntry e = new QueueEntry();
					e.patientId = f[0];
					e.serial = Integer.parseInt(f[1]);
					e.doctor = f[2];
					e.department = f[3];
					e.time = f[4];
					e.seen = "yes".equals(f[5]);
					queue.add(e);
				} else if ("order".equals(c[0])) {
					String[] f = cols(c, 4);
					Order o = new Order();
					o.patientId = f[0];
					o.department = f[1];
					o.item = f[2];
					o.where = f[3];
					orders.add(o);
				} else if ("lab".equals(c[0])) {
					String[] f = cols(c, 4);
					Sheet s = new Sheet();
					s.patientId = f[0];
					s.number = String.valueOf(Integer.parseInt(f[1]));
					s.specimen = f[2];
					s.time = f[3];
					sheets.put(s.number, s);
				} else if ("labitem".equals(c[0])) {
					String[] f = cols(c, 5);
					Sheet s = sheets.get(f[0]);
					if (s == null) {
						throw new IllegalArgumentException("labitem before its lab line");
					}
					s.items.add(new String[] { f[1], f[2], f[3], f[4] });
				} else if ("keypoint".equals(c[0])) {
					keypoints.add(cols(c, 3));
				} else if ("account".equals(c[0])) {
					String[] f = cols(c, 3);
					Patient p = patients.get(f[2]);
					newAccount(f[0], f[1], f[2], p != null ? p.name() : "");
				} else {
					throw new IllegalArgumentException("unknown kind " + c[0]);
				}
			} catch (RuntimeException e) {
				throw new IllegalArgumentException(file + ":" + (n + 1) + ": " + e.getMessage(), e);
			}
		}
	}

	/** The columns after the kind, at least count of them. */
	private static String[] cols(String[] c, int count) {
		if (c.length - 1 < count) {
			throw new IllegalArgumentException("needs " + count + " columns");
		}
		String[] f = new String[count];
		for (int i = 0; i < count; i++) {
			f[i] = c[i + 1].trim();
		}
		return f;
	}

	// ---- HTTP ----

	private void handle(HttpExchange ex) throws IOException {
		int status = 200;
		String type = "application/json; charset=utf-8";
		byte[] body;
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> form = new HashMap<String, String>();
			parseForm(ex.getRequestURI().getRawQuery(), form);
			parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), form);
			String name = path == null ? "" : path;
			if (name.startsWith("/breed")) {
				name = name.substring("/breed".length());
			}
			while (name.startsWith("/")) {
				name = name.substring(1);
			}
			if (name.startsWith("pic/")) {
				synchronized (this) {
					body = pictures.get(name.substring(4));
				}
				if (body != null) {
					type = "image/jpeg";
				} else {
					status = 404;
					type = "text/plain; charset=utf-8";
					body = "no such picture".getBytes(StandardCharsets.UTF_8);
				}
			} else {
				String answer;
				synchronized (this) {
					answer = route(path == null ? "" : path, name, form);
				}
				if (answer == null) {
					status = 404;
					type = "text/plain; charset=utf-8";
					answer = "no such path: " + path;
				}
				body = answer.getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			type = "text/plain; charset=utf-8";
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			bytes.write(buf, 0, n);
		}
		return bytes.toByteArray();
	}

	private static void parseForm(String text, Map<String, String> form) throws UnsupportedEncodingException {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
	}

	/** The answer for one path, or null for an unknown path. */
	private String route(String path, String name, Map<String, String> form) {
		Map<String, String> in = parseInfo(form.get("info"));
		if (path.endsWith("/Index/menzhen")) return survey("menzhen", 19, in);
		if (path.endsWith("/Sick/sickroom")) return survey("sickroom", 20, in);
		switch (name) {
		case "login": return login(in);
		case "validation": return validation(in, true);
		case "validations": return validation(in, false);
		case "sendvalidation": return sendValidation(in);
		case "register": return register(in);
		case "sendPWvalidation": return sendPwValidation(in);
		case "updatePW": return updatePw(in);
		case "EdcDate": return edcDate(in);
		case "Tickling": return tickling(in);
		case "getlogoid": return getLogoid(in);
		case "updateLogoidUser": return updateLogoidUser(in);
		case "waitnumber": return waitNumber(in);
		case "triage": return triage(in);
		case "doctororder": return doctorOrder(in);
		case "saveEvaluate": return saveEvaluate(in);
		case "inspection": return inspection(in);
		case "inspection2": return inspection2(in);
		case "getKeypoints": return getKeypoints();
		case "findPictrue": return findPicture(in);
		case "saveOrUpdatePictrue": return savePicture(form);
		case "getBabyInfo": return getBabyInfo(in);
		case "saveOrUpdate": return saveBabyInfo(in);
		case "notepadlist": return notepadList(in);
		case "notepad": return notepad(in);
		case "deleteNotepadId": return deleteNote(in);
		case "Healthindexlist": return growthList(in);
		case "Healthindex": return growthSave(in, false);
		case "Healthindexupdate": return growthSave(in, true);
		default: return null;
		}
	}

	// ---- accounts ----

	private String login(Map<String, String> in) {
		if (in == null) return err("9999");
		Account a = accountByPhone(str(in, "telephone"));
		if (a == null) return err("10001");
		if (!a.password.equals(str(in, "password"))) return err("10002");
		Patient p = patients.get(a.logoid);
		String head = pictureOf.get(a.id + "/2");
		return obj("weight", p != null ? p.weight() : "", "logoid", a.logoid, "status", "1",
				"password", a.password, "headPath", head != null ? "pic/" + head : "", "id", String.valueOf(a.id),
				"height", "", "email", "", "nickName", a.name, "name", p != null ? p.name() : a.name,
				"age", p != null ? String.valueOf(Period.between(LocalDate.parse(p.birthday()), LocalDate.now()).getYears()) : "",
				"telephone", a.phone,
				"yuchanqi", new Raw(dateObject(p != null ? dayMillis(p.due()) : a.created)),
				"birthday", new Raw(dateObject(p != null ? dayMillis(p.birthday()) : a.created)),
				"createDate", new Raw(dateObject(a.created)));
	}

	/** The patient's p1-p9 (validation also refuses a record number that already has an account). */
	private String validation(Map<String, String> in, boolean refuseRegistered) {
		if (in == null || str(in, "patientId").isEmpty()) return err("9999");
		Patient p = patients.get(str(in, "patientId"));
		if (p == null) return err("10001");
		if (refuseRegistered && accountByLogoid(p.id()) != null) return err("10002");
		return obj("p1", p.f[0], "p2", p.f[1], "p3", p.f[2], "p4", p.f[3], "p5", p.f[4], "p6", p.f[5],
				"p7", p.f[6], "p8", p.f[7], "p9", p.f[8]);
	}

	private String sendValidation(Map<String, String> in) {
		if (in == null) return err("9999");
		String phone = str(in, "telephone"), logoid = str(in, "logoid");
		if (!phone.matches("1\\d{10}")) return err("10003");
		if (accountByPhone(phone) != null) return err("10002");
		if (!patients.containsKey(logoid) || accountByLogoid(logoid) != null) return err("10001");
		sendCode(phone);
		return err("10000");
	}

	private String register(Map<String, String> in) {
		if (in == null) return err("9999");
		String logoid = str(in, "logoid"), name = str(in, "name"), phone = str(in, "telephone");
		String password = str(in, "password"), code = str(in, "verificateCode");
		if (logoid.isEmpty() || name.isEmpty() || phone.isEmpty() || password.isEmpty() || code.isEmpty()) return err("10005");
		if (accountByPhone(phone) != null) return err("10002");
		if (!code.equals(openCodes.get(phone))) return err("10004");
		Patient p = patients.get(logoid);
		if (p == null || !p.name().equals(name) || accountByLogoid(logoid) != null) return err("10001");
		openCodes.remove(phone);
		newAccount(phone, password, logoid, name);
		return err("10000");
	}

	private String sendPwValidation(Map<String, String> in) {
		if (in == null) return err("9999");
		String phone = str(in, "telephone");
		if (!phone.matches("1\\d{10}")) return err("10003");
		Account a = accountByPhone(phone);
		if (a == null || !a.logoid.equals(str(in, "logoid"))) return err("10002");
		sendCode(phone);
		return err("10000");
	}

	private String updatePw(Map<String, String> in) {
		if (in == null) return err("9999");
		String phone = str(in, "telephone"), password = str(in, "password"), code = str(in, "verificateCode");
		if (phone.isEmpty() || password.isEmpty() || code.isEmpty()) return err("10005");
		Account a = accountByPhone(phone);
		if (a == null) return err("10002");
		if (!code.equals(openCodes.get(phone))) return err("10004");
		openCodes.remove(phone);
		a.password = password;
		return err("10000");
	}

	private String getLogoid(Map<String, String> in) {
		if (in == null) return err("40004");
		String logoid = str(in, "logoid");
		if (logoid.isEmpty()) return err("10002");
		return err(accountByLogoid(logoid) != null ? "10000" : "10001");
	}

	/** Moves the account to another record number of the same person (same ID card). */
	private String updateLogoidUser(Map<String, String> in) {
		if (in == null) return err("10001");
		Account a = accountById(str(in, "id"));
		Patient old = patients.get(str(in, "logoid")), now = patients.get(str(in, "logoids"));
		if (a == null || !a.logoid.equals(str(in, "logoid")) || old == null || now == null
				|| !old.idCard().equals(now.idCard()) || accountByLogoid(now.id()) != null) {
			return err("10001");
		}
		a.logoid = now.id();
		return err("10000");
	}

	private Account newAccount(String phone, String password, String logoid, String name) {
		Account a = new Account();
		a.id = nextAccountId++;
		a.phone = phone;
		a.password = password;
		a.logoid = logoid;
		a.name = name;
		a.created = System.currentTimeMillis();
		accounts.add(a);
		return a;
	}

	private void sendCode(String phone) {
		String code = String.format("%06d", random.nextInt(1000000));
		sentCodes.put(phone, code);
		openCodes.put(phone, code);
		System.out.println("SMS to " + phone + ": " + code);
	}

	private Account accountByPhone(String phone) {
		for (Account a : accounts) {
			if (a.phone.equals(phone)) return a;
		}
		return null;
	}

	private Account accountByLogoid(String logoid) {
		for (Account a : accounts) {
			if (a.logoid.equals(logoid)) return a;
		}
		return null;
	}

	private Account accountById(String id) {
		for (Account a : accounts) {
			if (String.valueOf(a.id).equals(id)) return a;
		}
		return null;
	}

	// ---- the patient's records ----

	/** Name and due date; the text null (not JSON) for an unknown record, so the app changes nothing. */
	private String edcDate(Map<String, String> in) {
		Patient p = in == null ? null : patients.get(str(in, "patientId"));
		if (p == null) return "null";
		return obj("g1", p.id(), "g2", p.name(), "g3", p.due() + "T00:00:00");
	}

	private String tickling(Map<String, String> in) {
		if (in == null) return err("10001");
		if (str(in, "content").trim().isEmpty()) return err("10005");
		String phone = str(in, "telephone");
		if (phone.isEmpty()) return err("10004");
		if (!phone.matches("1\\d{10}")) return err("10003");
		feedback.add(in);
		return err("10000");
	}

	private QueueEntry queueEntry(String patientId) {
		for (QueueEntry e : queue) {
			if (e.patientId.equals(patientId)) return e;
		}
		return null;
	}

	/** How many entries of the same doctor with a lower serial number are not seen yet. */
	private String waitNumber(Map<String, String> in) {
		QueueEntry e = in == null ? null : queueEntry(str(in, "patientId"));
		if (e == null) return err("10001");
		int ahead = 0;
		for (QueueEntry q : queue) {
			if (q.doctor.equals(e.doctor) && q.serial < e.serial && !q.seen) {
				ahead++;
			}
		}
		return obj("count", ahead);
	}

	private String triage(Map<String, String> in) {
		QueueEntry e = in == null ? null : queueEntry(str(in, "patientId"));
		if (e == null) return "null";
		Patient p = patients.get(e.patientId);
		String today = LocalDate.now().toString();
		return obj("L1", e.patientId, "L2", p != null ? p.name() : "", "L3", String.valueOf(e.serial),
				"L4", e.department, "L5", e.doctor, "L6", e.seen ? "已就诊" : "候诊中",
				"L7", today + " " + e.time, "L8", today);
	}

	/** Today's orders when today lies between startDate and endDate; errCode 10001 when there are none. */
	private String doctorOrder(Map<String, String> in) {
		if (in == null) return err("9999");
		LocalDate from = date(str(in, "startDate")), to = date(str(in, "endDate")), today = LocalDate.now();
		if (from == null || to == null) return err("9999");
		List<String> found = new ArrayList<String>();
		if (!today.isBefore(from) && !today.isAfter(to)) {
			for (Order o : orders) {
				if (o.patientId.equals(str(in, "patientId"))) {
					found.add(obj("L1", o.patientId, "L5", o.item, "L9", o.department, "L10", o.where));
				}
			}
		}
		if (found.isEmpty()) return err("10001");
		List<String> keys = new ArrayList<String>();
		for (int i = 1; i <= found.size(); i++) {
			keys.add(String.valueOf(i));
		}
		return keyed(keys, found);
	}

	private String saveEvaluate(Map<String, String> in) {
		if (in == null || accountById(str(in, "uid")) == null) return err("10002");
		for (String k : new String[] { "doctor", "nurse", "health", "environment" }) {
			Integer v = toInt(str(in, k));
			if (v == null || v < 1 || v > 3) return err("10002");
		}
		evaluations.add(in);
		return err("10000");
	}

	/** The record's lab sheets dated between startDate and endDate: sheet no. -> [ {L1, L6, L7} ]. */
	private String inspection(Map<String, String> in) {
		List<String> keys = new ArrayList<String>(), values = new ArrayList<String>();
		for (Sheet s : sheetsInRange(in)) {
			keys.add(s.number);
			values.add(obj("L1", s.number, "L2", s.patientId, "L6", s.specimen, "L7", sheetTime(s)));
		}
		return keyed(keys, values);
	}

	/** One sheet's items: n -> [ {G1 id, G2 name, G3 result, G4 unit, G5 mark, G6 date} ]. */
	private String inspection2(Map<String, String> in) {
		List<String> keys = new ArrayList<String>(), values = new ArrayList<String>();
		for (Sheet s : sheetsInRange(in)) {
			if (s.number.equals(str(in, "orderNum").trim())) {
				for (int i = 0; i < s.items.size(); i++) {
					String[] it = s.items.get(i);
					keys.add(String.valueOf(i + 1));
					values.add(obj("G1", s.number + "-" + (i + 1), "G2", it[0], "G3", it[1],
							"G4", it[2].isEmpty() ? "null" : it[2], "G5", it[3].isEmpty() ? "null" : it[3],
							"G6", sheetTime(s)));
				}
			}
		}
		return keyed(keys, values);
	}

	private List<Sheet> sheetsInRange(Map<String, String> in) {
		List<Sheet> found = new ArrayList<Sheet>();
		if (in == null) return found;
		LocalDate from = date(str(in, "startDate")), to = date(str(in, "endDate"));
		if (from == null || to == null) return found;
		for (Sheet s : sheets.values()) {
			LocalDate day = date(sheetTime(s).split(" ")[0]);
			if (s.patientId.equals(str(in, "patientId")) && day != null && !day.isBefore(from) && !day.isAfter(to)) {
				found.add(s);
			}
		}
		return found;
	}

	/** The sheet's time, with "today" standing for the current date. */
	private static String sheetTime(Sheet s) {
		return s.time.startsWith("today") ? LocalDate.now() + s.time.substring(5) : s.time;
	}

	private String getKeypoints() {
		List<String> items = new ArrayList<String>();
		for (String[] k : keypoints) {
			items.add(obj("content", k[2], "doctorname", k[1], "date", k[0]));
		}
		return "[" + join(items) + "]";
	}

	// ---- pictures (type 1 baby, 2 mother) ----

	private String findPicture(Map<String, String> in) {
		if (in == null || accountById(str(in, "uid")) == null) return err("10002");
		String file = pictureOf.get(str(in, "uid") + "/" + str(in, "type"));
		return file == null ? err("10001") : obj("picurl", "pic/" + file);
	}

	private String savePicture(Map<String, String> form) {
		String uid = form.get("uid"), type = form.get("type"), img = form.get("imgStr");
		if (accountById(uid) == null || !("1".equals(type) || "2".equals(type)) || img == null) return obj("msg", "失败");
		byte[] data;
		try {
			data = Base64.getMimeDecoder().decode(img.replace(' ', '+'));
		} catch (IllegalArgumentException e) {
			return obj("msg", "失败");
		}
		if (data.length == 0) return obj("msg", "失败");
		// a new name for each upload, so caches keyed by the URL see the new picture
		String file = uid + "_" + type + "_" + (nextPicture++) + ".jpg";
		String old = pictureOf.put(uid + "/" + type, file);
		if (old != null) {
			pictures.remove(old);
		}
		pictures.put(file, data);
		return obj("msg", "成功");
	}

	// ---- baby, notes, growth ----

	private String getBabyInfo(Map<String, String> in) {
		if (in == null || accountById(str(in, "uid")) == null) return err("10001");
		String[] b = babies.get(str(in, "uid"));
		return b == null ? err("10000") : obj("name", b[0], "timeday", b[1]);
	}

	private String saveBabyInfo(Map<String, String> in) {
		if (in == null || accountById(str(in, "uid")) == null || str(in, "name").trim().isEmpty()
				|| date(str(in, "timeday")) == null) {
			return err("10001");
		}
		babies.put(str(in, "uid"), new String[] { str(in, "name"), str(in, "timeday") });
		return err("10000");
	}

	private String notepadList(Map<String, String> in) {
		List<String> items = new ArrayList<String>();
		for (Note n : notes) {
			if (in != null && n.userId.equals(str(in, "userid"))) {
				items.add(obj("id", n.id, "text", n.text, "time", n.time));
			}
		}
		return "[" + join(items) + "]";
	}

	private String notepad(Map<String, String> in) {
		if (in == null || accountById(str(in, "userid")) == null || str(in, "text").trim().isEmpty()) return err("10001");
		Note n = new Note();
		n.id = nextNoteId++;
		n.userId = str(in, "userid");
		n.text = str(in, "text");
		n.time = str(in, "time");
		notes.add(n);
		return err("10000");
	}

	private String deleteNote(Map<String, String> in) {
		if (in != null) {
			for (Iterator<Note> it = notes.iterator(); it.hasNext();) {
				Note n = it.next();
				if (String.valueOf(n.id).equals(str(in, "id")) && n.userId.equals(str(in, "userid"))) {
					it.remove();
					return err("10000");
				}
			}
		}
		return err("10001");
	}

	private String growthList(Map<String, String> in) {
		List<Growth> mine = new ArrayList<Growth>();
		for (Growth g : growth) {
			if (in != null && String.valueOf(g.userId).equals(str(in, "userId"))) {
				mine.add(g);
			}
		}
		Collections.sort(mine, new Comparator<Growth>() {
			@Override
			public int compare(Growth a, Growth b) {
				return a.month - b.month;
			}
		});
		List<String> items = new ArrayList<String>();
		for (Growth g : mine) {
			items.add(obj("headGirth", g.headGirth, "height", g.height, "id", g.id, "month", g.month, "sex", g.sex,
					"userId", g.userId, "weight", g.weight));
		}
		return "[" + join(items) + "]";
	}

	/** Healthindex adds a month's record (or replaces the one of that month); Healthindexupdate changes record id. */
	private String growthSave(Map<String, String> in, boolean byId) {
		if (in == null || accountById(str(in, "userId")) == null) return err("10001");
		Integer userId = toInt(str(in, "userId")), month = toInt(str(in, "month"));
		Integer height = toInt(str(in, "height")), headGirth = toInt(str(in, "headGirth"));
		Double weight = toNumber(str(in, "weight"));
		if (month == null || height == null || headGirth == null || weight == null) return err("10001");
		Growth g = null;
		for (Growth x : growth) {
			if (x.userId == userId && (byId ? String.valueOf(x.id).equals(str(in, "id")) : x.month == month)) {
				g = x;
			}
		}
		if (g == null) {
			if (byId) return err("10001");
			g = new Growth();
			g.id = nextGrowthId++;
			g.userId = userId;
			growth.add(g);
		}
		g.month = month;
		g.height = height;
		g.headGirth = headGirth;
		g.weight = weight;
		g.sex = str(in, "sex");
		return err("10000");
	}

	// ---- survey forms: ratings A.. (1-5) for each item, the rest free text ----

	private String survey(String kind, int ratings, Map<String, String> in) {
		if (in == null) return obj("retcode", "4000", "msg", "提交的内容格式有误");
		String logoid = str(in, "logoid");
		if (logoid.isEmpty() || "null".equals(logoid)) return obj("retcode", "4000", "msg", "缺少病历号，请重新登录");
		for (int i = 0; i < ratings; i++) {
			Integer v = toInt(str(in, String.valueOf((char) ('A' + i))));
			if (v == null || v < 1 || v > 5) return obj("retcode", "4000", "msg", "第" + (i + 1) + "项评分无效");
		}
		String key = kind + "/" + logoid + "/" + str(in, "department") + "/" + str(in, "date");
		if (!surveyKeys.add(key)) return obj("retcode", "4001", "msg", "您已提交过本次就诊的评价");
		surveys.add(in);
		return obj("retcode", "2000", "msg", "提交成功");
	}

	// ---- small helpers ----

	private static String str(Map<String, String> in, String key) {
		String v = in.get(key);
		return v == null ? "" : v;
	}

	private static Integer toInt(String s) {
		Double d = toNumber(s);
		return d == null || d != Math.rint(d) ? null : Integer.valueOf(d.intValue());
	}

	private static Double toNumber(String s) {
		try {
			double d = Double.parseDouble(s.trim());
			return Double.isInfinite(d) || Double.isNaN(d) ? null : Double.valueOf(d);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** A date as yyyy-MM-dd (single-digit month and day allowed), or null. */
	private static LocalDate date(String s) {
		try {
			return LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern("u-M-d"));
		} catch (DateTimeParseException e) {
			return null;
		}
	}

	private static long dayMillis(String yyyyMMdd) {
		return LocalDate.parse(yyyyMMdd).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	/** A moment in the shape a serialized java.util.Date has. */
	private static String dateObject(long millis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(millis);
		return obj("date", c.get(Calendar.DAY_OF_MONTH), "day", c.get(Calendar.DAY_OF_WEEK) - 1,
				"hours", c.get(Calendar.HOUR_OF_DAY), "minutes", c.get(Calendar.MINUTE), "month", c.get(Calendar.MONTH),
				"nanos", c.get(Calendar.MILLISECOND) * 1000000, "seconds", c.get(Calendar.SECOND), "time", millis,
				"timezoneOffset", -(c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / 60000,
				"year", c.get(Calendar.YEAR) - 1900);
	}

	/** JSON text written as it is. */
	static final class Raw {
		final String json;

		Raw(String json) {
			this.json = json;
		}

		@Override
		public String toString() {
			return json;
		}
	}

	private static String err(String code) {
		return obj("errCode", code);
	}

	/** A JSON object of key, value, key, value...; numbers and Raw are written bare, the rest as strings. */
	static String obj(Object... kv) {
		StringBuilder b = new StringBuilder("{");
		for (int i = 0; i < kv.length; i += 2) {
			if (i > 0) {
				b.append(',');
			}
			Object v = kv[i + 1];
			b.append(quote((String) kv[i])).append(':');
			b.append(v instanceof Number || v instanceof Raw ? v.toString() : quote(v == null ? "" : v.toString()));
		}
		return b.append('}').toString();
	}

	/** {"key":[value], ...}: the shape the app's parsers read (element 0 of each key). */
	private static String keyed(List<String> keys, List<String> values) {
		StringBuilder b = new StringBuilder("{");
		for (int i = 0; i < keys.size(); i++) {
			b.append(i > 0 ? "," : "").append(quote(keys.get(i))).append(":[").append(values.get(i)).append(']');
		}
		return b.append('}').toString();
	}

	private static String join(List<String> items) {
		StringBuilder b = new StringBuilder();
		for (String s : items) {
			b.append(b.length() > 0 ? "," : "").append(s);
		}
		return b.toString();
	}

	static String quote(String s) {
		StringBuilder b = new StringBuilder("\"");
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '"': b.append("\\\""); break;
			case '\\': b.append("\\\\"); break;
			case '\n': b.append("\\n"); break;
			case '\r': b.append("\\r"); break;
			case '\t': b.append("\\t"); break;
			default:
				if (c < 0x20 || c == '\u2028' || c == '\u2029') {
					b.append(String.format("\\u%04x", (int) c));
				} else {
					b.append(c);
				}
			}
		}
		return b.append('"').toString();
	}

	/** Reads a flat object such as {'patientId':'100001', "n": 2}; null when the text is not one. */
	static Map<String, String> parseInfo(String s) {
		if (s == null) return null;
		try {
			return new FlatReader(s).read();
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static final class FlatReader {
		private final String s;
		private int i;

		FlatReader(String s) {
			this.s = s;
		}

		Map<String, String> read() {
			Map<String, String> m = new LinkedHashMap<String, String>();
			skip();
			expect('{');
			skip();
			if (peek() == '}') {
				i++;
			} else {
				while (true) {
					skip();
					String key = value();
					skip();
					expect(':');
					skip();
					m.put(key, value());
					skip();
					char c = next();
					if (c == '}') break;
					if (c != ',') {
						throw new IllegalArgumentException("expected , or }");
					}
				}
			}
			skip();
			if (i != s.length()) {
				throw new IllegalArgumentException("text after }");
			}
			return m;
		}

		/** A quoted string (single or double quotes, backslash escapes) or a bare word such as 12. */
		private String value() {
			char q = peek();
			StringBuilder b = new StringBuilder();
			if (q == '\'' || q == '"') {
				i++;
				for (char c = next(); c != q; c = next()) {
					if (c != '\\') {
						b.append(c);
						continue;
					}
					char e = next();
					switch (e) {
					case 'n': b.append('\n'); break;
					case 't': b.append('\t'); break;
					case 'r': b.append('\r'); break;
					case 'b': b.append('\b'); break;
					case 'f': b.append('\f'); break;
					case 'u':
						b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
						i += 4;
						break;
					default: b.append(e);
					}
				}
				return b.toString();
			}
			int start = i;
			while (i < s.length() && ",}:".indexOf(s.charAt(i)) < 0) {
				i++;
			}
			String bare = s.substring(start, i).trim();
			if (bare.isEmpty()) {
				throw new IllegalArgumentException("empty value");
			}
			return bare;
		}

		private char peek() {
			if (i >= s.length()) {
				throw new IllegalArgumentException("unexpected end");
			}
			return s.charAt(i);
		}

		private char next() {
			char c = peek();
			i++;
			return c;
		}

		private void expect(char c) {
			if (next() != c) {
				throw new IllegalArgumentException("expected " + c);
			}
		}

		private void skip() {
			while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
				i++;
			}
		}
	}
}
