/*
 * Builds everything in the constructor: seed() fills the in-memory lists from the JSON resource,
 * defineRoutes() registers one lambda per endpoint keyed by method and path regex, and only then
 * does the HttpServer listen. Each request goes through serve(), which parses the body, runs the
 * first matching route and sends its result under "data", turning any ApiError into an error reply
 * with its status. Routes that need a user call caller() first, which maps the bearer token
 * through sessions that the login routes fill. Times are Unix seconds; draw outcome, prize and
 * withdraw id are derived on demand, and winners() assigns ids as it finds drawn winners.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on loopback that
 * serves the API RetrofitApiInterface names from its own memory, seeded from seed.json beside it.
 * Replies use the app's envelope, {"data": ...} or {"error": "..."} with a non-2xx status.
 * Run alone: java backend.BackendServer [port].
 */
public class BackendServer {

    /**
     * All times in this class are Unix seconds, so now() / DAY * DAY floors to a UTC midnight:
     * 1700000123 gives 1699920000.
     */
    private static final long DAY = 24 * 60 * 60;
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    /**
     * UTC midnight of the day this server was built; field initialisers run before the constructor
     * body, so seed() already sees it, and seeded dates and specials are measured from it rather
     * than from the current day.
     */
    private final long startDay = now() / DAY * DAY;

    /**
     * Nothing is removed from these lists, so each id handed out as size plus one stays unique and
     * equals the position plus one.
     */
    private final List<Customer> customers = new ArrayList<>();
    private final List<Receipt> receipts = new ArrayList<>();
    /**
     * POST withdraws indexes this list by account id minus one, which holds only because ids
     * follow list position.
     */
    private final List<Account> accounts = new ArrayList<>();
    /**
     * Bearer token to customer; every login adds a token and only logout removes one, so a
     * customer may hold several at once.
     */
    private final Map<String, Customer> sessions = new LinkedHashMap<>();
    /**
     * Keyed as provider name, a colon and the token, so a repeated provider login without an
     * e-mail finds the same customer.
     */
    private final Map<String, Customer> providerLogins = new LinkedHashMap<>();
    /**
     * Seeded payment methods by payment_id; the linked map keeps seed order, which GET
     * payment/methods lists in, and a duplicate id keeps its first position with the later object.
     */
    private final Map<Integer, JsonObject> methods = new LinkedHashMap<>();
    /**
     * Raw seed entries, rewritten on a copy for each GET specials/list.
     */
    private final JsonArray specials = new JsonArray();
    private final List<String> supportMessages = new ArrayList<>();
    /**
     * Next id that winners() hands out; ids start at 1 and follow the order in which winners are
     * first found.
     */
    private int nextWithdrawId = 1;

    /**
     * email and password are null for a customer made by a provider login without an e-mail, so
     * password login can never match it; date is the registration time in seconds.
     */
    private static class Customer {
        int id;
        String name, email, password;
        long date;
    }

    /**
     * fn, fd and fp go out as fiscal_storage_number, fiscal_document and fiscal_document_sign; t
     * is the payment date text as received or seeded, null when none was sent, and paymentTime is
     * its parsed value or the time of adding. withdrawId stays null until winners() first finds
     * this receipt, and settled is set only by POST withdraws.
     */
    private static class Receipt {
        Customer owner;
        String fn, fd, fp, t;
        int n;
        double s;
        long paymentTime, lotteryDate;
        JsonObject body;
        Integer withdrawId;
        boolean payed, settled;
    }

    /**
     * methodId is a payment_id key into methods; information is the text sent as
     * payment_information.
     */
    private static class Account {
        int id, methodId;
        Customer owner;
        String information;
    }

    /** A failed request: its status and the message the app shows. */
    private static class ApiError extends RuntimeException {
        /**
         * Sent as the HTTP status; serve() puts the message under "error".
         */
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private interface Route {
        /**
         * path holds the groups of the route's regex, body is never null (an empty object when no
         * object was sent), and the returned element goes under "data".
         */
        JsonElement handle(Matcher path, JsonObject body, HttpExchange exchange);
    }

    /**
     * Keys are an HTTP method and a path regex joined by one space; the linked map keeps
     * definition order, and serve() takes the first entry whose regex matches the whole path.
     */
    private final Map<String, Route> routes = new LinkedHashMap<>();

    public static void main(String[] args) throws IOException {
        // Without an argument it listens on 8080; a non-numeric argument ends main with
        // NumberFormatException.
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + server.apiUrl());
    }

    /** Port 0 takes a free one. */
    public static BackendServer start(int port) throws IOException {
        // apiUrl() then reports the port actually bound.
        return new BackendServer(port);
    }

    private BackendServer(int port) throws IOException {
        // Seeding and routes come first so the server never answers before its state is ready; a
        // failed read of the seed stops construction with IllegalStateException.
        seed();
        defineRoutes();
        // Bound to the loopback address only; a backlog of 0 leaves the queue length to the system
        // default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // The /api/ context catches every path under it; serve() strips that prefix.
        http.createContext("/api/", this::serve);
        http.start();
    }

    public String apiUrl() {
        // The port is read back from the bound socket, so it is the real one even when 0 was asked
        // for.
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public void stop() {
        // A delay of 0 closes at once without waiting for exchanges in progress.
        http.stop(0);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        JsonObject seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement method : seed.getAsJsonArray("payment_methods")) {
            methods.put(method.getAsJsonObject().get("payment_id").getAsInt(), method.getAsJsonObject());
        }
        specials.addAll(seed.getAsJsonArray("specials"));
        for (JsonElement element : seed.getAsJsonArray("customers")) {
            JsonObject c = element.getAsJsonObject();
            Customer customer = addCustomer(c.get("name").getAsString(), c.get("email").getAsString(), c.get("password").getAsString());
            // Registration is whole days before startDay: registered_days_ago 3 gives the UTC
            // midnight three days earlier.
            customer.date = startDay - c.get("registered_days_ago").getAsLong() * DAY;
            for (JsonElement a : c.getAsJsonArray("accounts")) {
                addAccount(customer, a.getAsJsonObject().get("payment_id").getAsInt(), a.getAsJsonObject().get("information").getAsString());
            }
            for (JsonElement t : c.getAsJsonArray("tickets")) {
                JsonObject ticket = t.getAsJsonObject();
                String time = ticket.get("time").getAsString();
                // time is "HHMM": days_ago 1 with "1430" gives startDay - 86400 + 50400 + 1800,
                // that is startDay - 34200.
                long paid = startDay - ticket.get("days_ago").getAsLong() * DAY
                        + Integer.parseInt(time.substring(0, 2)) * 3600 + Integer.parseInt(time.substring(2)) * 60;
                // The seed's "i" becomes fd, and the time goes through format() so addReceipt
                // parses it just as it would a client's date; nothing is lost since the time is
                // minute-precise.
                Receipt receipt = addReceipt(customer, ticket.get("fn").getAsString(), ticket.get("i").getAsString(),
                        ticket.get("fp").getAsString(), ticket.get("n").getAsInt(), format(paid), ticket.get("s").getAsDouble());
                // The seed body is kept by reference; bodyJson() copies it before changing
                // anything.
                receipt.body = ticket.has("body") ? ticket.getAsJsonObject("body") : null;
                // Both flags default to false when the seed omits them.
                receipt.payed = ticket.has("payed") && ticket.get("payed").getAsBoolean();
                receipt.settled = ticket.has("settled_payment") && ticket.get("settled_payment").getAsBoolean();
            }
        }
    }

    // ---------------------------------------------------------------- state

    private Customer addCustomer(String name, String email, String password) {
        Customer customer = new Customer();
        customer.id = customers.size() + 1;
        customer.name = name;
        customer.email = email;
        customer.password = password;
        // seed() overwrites this with a date before startDay.
        customer.date = now();
        customers.add(customer);
        return customer;
    }

    private Account addAccount(Customer owner, int methodId, String information) {
        Account account = new Account();
        account.id = accounts.size() + 1;
        account.owner = owner;
        account.methodId = methodId;
        account.information = information;
        accounts.add(account);
        return account;
    }

    private Receipt addReceipt(Customer owner, String fn, String fd, String fp, int n, String t, double s) {
        Receipt receipt = new Receipt();
        receipt.owner = owner;
        receipt.fn = fn;
        receipt.fd = fd;
        receipt.fp = fp;
        receipt.n = n;
        receipt.t = t;
        receipt.s = s;
        // An unparsable date throws ApiError 422 before the receipt is added, so a failed POST
        // tickets leaves no receipt; a paymentTime of 1699990000 then draws at 1700006400, the
        // next multiple of DAY, and a payment exactly at midnight waits a full day.
        receipt.paymentTime = t == null ? now() : parse(t);
        // The draw is at the UTC midnight after the payment day.
        receipt.lotteryDate = (receipt.paymentTime / DAY + 1) * DAY;
        receipts.add(receipt);
        return receipt;
    }

    /**
     * A new formatter per call, so none is shared; UTC keeps its day boundaries the same as the
     * DAY arithmetic.
     */
    private static SimpleDateFormat utcFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private static String format(long seconds) {
        // Minute precision: seconds are dropped.
        return utcFormat("yyyyMMdd'T'HHmm").format(new Date(seconds * 1000L));
    }

    private static long parse(String t) {
        try {
            // The minute pattern renders 13 characters, so longer text is read with the seconds
            // pattern, 15 characters.
            return utcFormat(t.length() > 13 ? "yyyyMMdd'T'HHmmss" : "yyyyMMdd'T'HHmm").parse(t).getTime() / 1000L;
        } catch (ParseException e) {
            throw new ApiError(422, "Неверная дата чека");
        }
    }

    private boolean drawn(Receipt receipt) {
        // Drawn from the lotteryDate second itself; before that a receipt shows NOT_DETERMINED.
        return receipt.lotteryDate <= now();
    }

    /** The one draw rule: a receipt wins when its fiscal document number is divisible by 3. */
    private static int digitSum(Receipt receipt) {
        // Non-digit characters are skipped: fd "12345" sums to 15.
        return receipt.fd.chars().filter(Character::isDigit).map(c -> c - '0').sum();
    }

    private boolean wins(Receipt receipt) {
        // Only drawn receipts win: "12345" gives 15, and 15 % 3 == 0, so it wins once its midnight
        // has passed.
        return drawn(receipt) && digitSum(receipt) % 3 == 0;
    }

    private static double prize(Receipt receipt) {
        // 50 to 500 in steps of 50: digit sum 15 gives 50 * (5 + 1) = 300.
        return 50 * (digitSum(receipt) % 10 + 1);
    }

    /**
     * Scans receipts in insertion order and, as a side effect, gives each winner a withdraw id the
     * first time it is seen, so ids depend on which requests ran after which draws; winJson() and
     * POST withdraws read ids only from receipts returned here.
     */
    private List<Receipt> winners() {
        List<Receipt> winners = new ArrayList<>();
        for (Receipt receipt : receipts) {
            if (wins(receipt)) {
                if (receipt.withdrawId == null) {
                    receipt.withdrawId = nextWithdrawId++;
                }
                winners.add(receipt);
            }
        }
        return winners;
    }

    private Receipt find(String fd, String fp) {
        // Matches on fd and fp only, ignoring fn; the first receipt in insertion order wins, and
        // null means none.
        for (Receipt receipt : receipts) {
            if (receipt.fd.equals(fd) && receipt.fp.equals(fp)) {
                return receipt;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- JSON

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    /**
     * Reply body for routes with nothing else to return.
     */
    private static JsonObject status() {
        JsonObject object = new JsonObject();
        object.addProperty("status", true);
        return object;
    }

    private static JsonObject customerJson(Customer customer) {
        JsonObject object = new JsonObject();
        object.addProperty("id", customer.id);
        object.addProperty("name", customer.name);
        object.addProperty("email", customer.email);
        object.addProperty("date", customer.date);
        return object;
    }

    private JsonObject ticketJson(Receipt receipt) {
        JsonObject object = new JsonObject();
        object.addProperty("fiscal_storage_number", receipt.fn);
        object.addProperty("fiscal_document", receipt.fd);
        object.addProperty("fiscal_document_sign", receipt.fp);
        object.addProperty("calculation_sign", receipt.n);
        // Null for a receipt posted without a date.
        object.addProperty("payment_date", receipt.t);
        object.addProperty("summary", receipt.s);
        // Three states from the clock and the digit rule; nothing stores a result.
        object.addProperty("status", !drawn(receipt) ? "NOT_DETERMINED" : wins(receipt) ? "WIN" : "LOSE");
        object.addProperty("lottery_date", receipt.lotteryDate);
        return object;
    }

    /** The seeded receipt body, or a plain one built from the receipt. */
    private JsonObject bodyJson(Receipt receipt) {
        // Copy first so the seeded body stays as loaded across requests.
        JsonObject body = receipt.body != null ? receipt.body.deepCopy() : new JsonObject();
        if (receipt.body == null) {
            JsonObject item = new JsonObject();
            item.addProperty("name", "Покупка");
            item.addProperty("price", receipt.s);
            item.addProperty("quantity", 1);
            item.addProperty("sum", receipt.s);
            JsonArray items = new JsonArray();
            items.add(item);
            body.addProperty("userInn", "");
            body.addProperty("user", "ФН " + receipt.fn);
            body.addProperty("totalSum", receipt.s);
            body.add("items", items);
        }
        // Always overwritten, seeded or not, with the payment time in UTC as dd.MM.yyyy HH:mm.
        body.addProperty("dateTime", utcFormat("dd.MM.yyyy HH:mm").format(new Date(receipt.paymentTime * 1000L)));
        return body;
    }

    private JsonObject winJson(Receipt receipt) {
        JsonObject game = new JsonObject();
        game.addProperty("date", receipt.lotteryDate);
        JsonObject winner = new JsonObject();
        winner.add("ticket_body", bodyJson(receipt));
        winner.addProperty("sum", prize(receipt));
        JsonObject withdraw = new JsonObject();
        // Set by winners(), which every caller of this method has run first.
        withdraw.addProperty("withdraw_id", receipt.withdrawId);
        withdraw.addProperty("payed", receipt.payed);
        withdraw.addProperty("settled_payment", receipt.settled);
        JsonObject object = new JsonObject();
        object.add("game", game);
        object.add("ticket", ticketJson(receipt));
        object.add("winner", winner);
        object.add("customer", customerJson(receipt.owner));
        object.add("withdraw", withdraw);
        return object;
    }

    private JsonObject paymentJson(JsonObject method, Account account) {
        // Copied so the stored method keeps no account fields.
        JsonObject payment = method.deepCopy();
        if (account != null) {
            payment.addProperty("customer_payment_id", account.id);
            payment.addProperty("information", account.information);
        }
        return wrap("payment", payment);
    }

    // ---------------------------------------------------------------- requests

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        // Missing or JSON null gives "", and the value is trimmed, so blank fields count as empty;
        // an object value makes getAsString throw, which serve() answers with 400.
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static long pathDate(Matcher path) {
        try {
            // The segment must be whole seconds; callers use it as the start of the window from
            // inclusive to from + DAY exclusive.
            return Long.parseLong(path.group(1));
        } catch (NumberFormatException e) {
            throw new ApiError(422, "Неверная дата");
        }
    }

    private Customer caller(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        // "Bearer " is 7 characters, so substring(7) is the token; a missing header, another
        // scheme or an unknown token all end in 401.
        Customer customer = header == null || !header.startsWith("Bearer ") ? null : sessions.get(header.substring(7));
        if (customer == null) {
            throw new ApiError(401, "Требуется вход");
        }
        return customer;
    }

    private JsonObject newSession(Customer customer) {
        // Random per login; earlier tokens of the same customer stay valid.
        String token = UUID.randomUUID().toString();
        sessions.put(token, customer);
        JsonObject object = new JsonObject();
        object.addProperty("access_token", token);
        return object;
    }

    private void defineRoutes() {
        routes.put("POST user/registration", (path, body, ex) -> {
            String name = text(body, "name"), email = text(body, "email"), password = text(body, "password");
            // All four fields must be non-empty after trimming before the confirmation is compared
            // exactly.
            if (name.isEmpty() || email.isEmpty() || password.isEmpty() || text(body, "password_confirmation").isEmpty()) {
                throw new ApiError(422, "Необходимо заполнить все поля");
            }
            if (!password.equals(text(body, "password_confirmation"))) {
                throw new ApiError(422, "Пароли не совпадают");
            }
            // E-mail is unique ignoring case; the reply carries the new customer but no token,
            // since a session comes only from a login route.
            for (Customer customer : customers) {
                if (email.equalsIgnoreCase(customer.email)) {
                    throw new ApiError(422, "Пользователь с таким e-mail уже зарегистрирован");
                }
            }
            return wrap("customer", customerJson(addCustomer(name, email, password)));
        });
        routes.put("POST auth/login", (path, body, ex) -> {
            for (Customer customer : customers) {
                // E-mail ignores case, password must match exactly; a customer with a null
                // password never matches.
                if (text(body, "email").equalsIgnoreCase(customer.email) && text(body, "password").equals(customer.password)) {
                    return newSession(customer);
                }
            }
            throw new ApiError(422, "Неверный e-mail или пароль");
        });
        // group(1) is the provider name as sent; the customer is the one with the sent e-mail,
        // else the one this provider and token found before, else a new one named after the e-mail
        // or, without it, the provider.
        routes.put("POST auth/login/([^/]+)", (path, body, ex) -> {
            String token = text(body, "token"), email = text(body, "email");
            if (token.isEmpty()) {
                throw new ApiError(422, "Не удалось войти через " + path.group(1));
            }
            String login = path.group(1) + ":" + token;
            Customer customer = null;
            for (Customer known : customers) {
                if (!email.isEmpty() && email.equalsIgnoreCase(known.email)) {
                    customer = known;
                }
            }
            if (customer == null) {
                customer = providerLogins.get(login);
            }
            if (customer == null) {
                customer = addCustomer(email.isEmpty() ? path.group(1) : email, email.isEmpty() ? null : email, null);
            }
            // Stored after every success, so the same provider and token later find this customer
            // even without an e-mail.
            providerLogins.put(login, customer);
            return newSession(customer);
        });
        routes.put("POST auth/logout", (path, body, ex) -> {
            // Checked first, so the header is known to start with "Bearer " before substring(7);
            // only this token ends.
            caller(ex);
            sessions.remove(ex.getRequestHeaders().getFirst("Authorization").substring(7));
            return status();
        });
        routes.put("GET user", (path, body, ex) -> wrap("customer", customerJson(caller(ex))));
        routes.put("GET user/stats", (path, body, ex) -> {
            Customer customer = caller(ex);
            double ticketsSum = 0, gain = 0, fund = 0;
            int count = 0;
            // tickets_sum and tickets_count cover all the caller's receipts, drawn or not; gain
            // and fund below count only drawn winners, fund across all customers.
            for (Receipt receipt : receipts) {
                if (receipt.owner == customer) {
                    ticketsSum += receipt.s;
                    count++;
                }
            }
            for (Receipt receipt : winners()) {
                fund += prize(receipt);
                gain += receipt.owner == customer ? prize(receipt) : 0;
            }
            JsonObject stats = new JsonObject();
            stats.addProperty("tickets_sum", ticketsSum);
            stats.addProperty("tickets_count", count);
            stats.addProperty("sum_gain", gain);
            stats.addProperty("all_prize_fund", fund);
            return stats;
        });
        routes.put("POST tickets", (path, body, ex) -> {
            Customer customer = caller(ex);
            String fn = text(body, "fiscal_storage_number"), fd = text(body, "fiscal_document"), fp = text(body, "fiscal_document_sign");
            // fn, fd and fp are required; calculation_sign and summary default to 0, and a missing
            // payment_date means now.
            if (fn.isEmpty() || fd.isEmpty() || fp.isEmpty()) {
                throw new ApiError(422, "Не указаны реквизиты чека");
            }
            // Duplicates are found by fd and fp, so the same pair with another fn is still
            // refused.
            if (find(fd, fp) != null) {
                throw new ApiError(422, "Этот чек уже участвует в розыгрыше");
            }
            String t = text(body, "payment_date");
            Receipt receipt = addReceipt(customer, fn, fd, fp, body.has("calculation_sign") ? body.get("calculation_sign").getAsInt() : 0,
                    t.isEmpty() ? null : t, body.has("summary") ? body.get("summary").getAsDouble() : 0);
            return wrap("ticket", ticketJson(receipt));
        });
        routes.put("GET tickets/list/([^/]+)", (path, body, ex) -> {
            Customer customer = caller(ex);
            long from = pathDate(path);
            JsonArray list = new JsonArray();
            for (Receipt receipt : receipts) {
                // Window by payment time: from 1699920000 lists receipts paid from then to
                // 1700006399.
                if (receipt.owner == customer && receipt.paymentTime >= from && receipt.paymentTime < from + DAY) {
                    list.add(wrap("ticket", ticketJson(receipt)));
                }
            }
            return list;
        });
        routes.put("GET winners/list/([^/]+)", (path, body, ex) -> {
            long from = pathDate(path);
            JsonArray list = new JsonArray();
            for (Receipt receipt : winners()) {
                // Draw dates are midnights, so a midnight from selects one draw day; this list
                // needs no login.
                if (receipt.lotteryDate >= from && receipt.lotteryDate < from + DAY) {
                    list.add(winJson(receipt));
                }
            }
            return list;
        });
        routes.put("GET winners/customer", (path, body, ex) -> {
            Customer customer = caller(ex);
            JsonArray list = new JsonArray();
            for (Receipt receipt : winners()) {
                if (receipt.owner == customer) {
                    list.add(winJson(receipt));
                }
            }
            return list;
        });
        routes.put("GET stats", (path, body, ex) -> {
            int all = 0, today = 0;
            double allFund = 0, todayFund = 0;
            // Today's UTC midnight; the winners drawn at it are receipts paid the day before.
            long day = now() / DAY * DAY;
            for (Receipt receipt : winners()) {
                all++;
                allFund += prize(receipt);
                if (receipt.lotteryDate == day) {
                    today++;
                    todayFund += prize(receipt);
                }
            }
            JsonObject stats = new JsonObject();
            stats.addProperty("all_winner_count", all);
            stats.addProperty("today_winners_count", today);
            stats.addProperty("all_prize_fund", allFund);
            stats.addProperty("today_prize_fund", todayFund);
            return stats;
        });
        routes.put("POST tickets/check/([^/]+)/([^/]+)", (path, body, ex) -> {
            // The path gives fp first and fd second, the reverse of find()'s order.
            Receipt receipt = find(path.group(2), path.group(1));
            JsonObject result = new JsonObject();
            // NEW if unknown, EXISTS before its draw, then WIN or LOSE; no login is needed.
            result.addProperty("status", receipt == null ? "NEW" : !drawn(receipt) ? "EXISTS" : wins(receipt) ? "WIN" : "LOSE");
            if (receipt != null && drawn(receipt)) {
                JsonObject info = new JsonObject();
                if (wins(receipt)) {
                    // An int is exact here, prizes being multiples of 50.
                    info.addProperty("sum", (int) prize(receipt));
                }
                info.addProperty("date", receipt.lotteryDate);
                result.add("info", info);
            }
            return result;
        });
        routes.put("GET payment/methods", (path, body, ex) -> {
            JsonArray list = new JsonArray();
            for (JsonObject method : methods.values()) {
                list.add(paymentJson(method, null));
            }
            return list;
        });
        routes.put("GET payment/list", (path, body, ex) -> {
            Customer customer = caller(ex);
            JsonArray list = new JsonArray();
            for (Account account : accounts) {
                if (account.owner == customer) {
                    // Each account is shown as its method plus the account's id and information.
                    list.add(paymentJson(methods.get(account.methodId), account));
                }
            }
            return list;
        });
        routes.put("POST payment", (path, body, ex) -> {
            Customer customer = caller(ex);
            // Here payment_method_id is a payment_id key of methods; a non-numeric value throws
            // and becomes 400.
            JsonObject method = body.has("payment_method_id") ? methods.get(body.get("payment_method_id").getAsInt()) : null;
            if (method == null) {
                throw new ApiError(422, "Способ выплаты не найден");
            }
            if (text(body, "payment_information").isEmpty()) {
                throw new ApiError(422, "Укажите реквизиты для выплаты");
            }
            Account account = addAccount(customer, method.get("payment_id").getAsInt(), text(body, "payment_information"));
            return paymentJson(method, account);
        });
        routes.put("POST withdraws/([^/]+)", (path, body, ex) -> {
            Customer customer = caller(ex);
            Receipt win = null;
            // winners() runs first, so a freshly drawn win already has an id; the path id is
            // compared as text, so "07" never matches 7.
            for (Receipt receipt : winners()) {
                if (receipt.owner == customer && String.valueOf(receipt.withdrawId).equals(path.group(1))) {
                    win = receipt;
                }
            }
            if (win == null) {
                throw new ApiError(422, "Выигрыш не найден");
            }
            // A win can be settled once; payed is never changed here.
            if (win.settled) {
                throw new ApiError(422, "Выплата этого выигрыша уже запрошена");
            }
            // In this route payment_method_id carries an account id, looked up by position: 2
            // means accounts.get(1), and it must belong to the caller.
            int accountId = body.has("payment_method_id") ? body.get("payment_method_id").getAsInt() : 0;
            if (accountId < 1 || accountId > accounts.size() || accounts.get(accountId - 1).owner != customer) {
                throw new ApiError(422, "Реквизиты для выплаты не найдены");
            }
            win.settled = true;
            return status();
        });
        routes.put("GET specials/list", (path, body, ex) -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : specials) {
                // Seeded banners are paths under the API; dates are days from the start.
                JsonObject special = element.getAsJsonObject().deepCopy();
                // Working on a copy keeps the seed entries intact for the next request; remove()
                // returns the seeded value and drops its key before the new one is added, so
                // start_day -1 becomes a start_date of startDay - 86400.
                special.addProperty("mobile_banner", apiUrl() + special.remove("mobile_banner").getAsString());
                special.addProperty("start_date", startDay + special.remove("start_day").getAsLong() * DAY);
                special.addProperty("end_date", startDay + special.remove("end_day").getAsLong() * DAY);
                list.add(wrap("special", special));
            }
            return list;
        });
        routes.put("POST support", (path, body, ex) -> {
            // Login is required; messages are only stored.
            caller(ex);
            if (text(body, "message").isEmpty()) {
                throw new ApiError(422, "Введите сообщение");
            }
            supportMessages.add(text(body, "message"));
            return status();
        });
    }

    private void serve(HttpExchange exchange) throws IOException {
        // The context path is cut off, so routes match text such as "tickets/list/1699920000".
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        try {
            // Any GET under banners/ returns the same bundled banner.png, skipping the routes and
            // the envelope.
            if (exchange.getRequestMethod().equals("GET") && path.startsWith("banners/")) {
                try (InputStream banner = BackendServer.class.getResourceAsStream("banner.png")) {
                    reply(exchange, 200, "image/png", readAll(banner));
                }
                return;
            }
            String raw = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            // An empty body becomes {}, and any JSON that is not an object is replaced by {}, so
            // routes never get null; malformed JSON throws and is answered with 400.
            JsonElement parsed = raw.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(raw);
            JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            for (Map.Entry<String, Route> route : routes.entrySet()) {
                String[] key = route.getKey().split(" ", 2);
                // Compiled per route per request; matches() needs the whole path, so "auth/login"
                // never matches "auth/login/x".
                Matcher matcher = Pattern.compile(key[1]).matcher(path);
                if (key[0].equals(exchange.getRequestMethod()) && matcher.matches()) {
                    // The server's one dispatcher thread handles requests in turn.
                    replyJson(exchange, 200, wrap("data", route.getValue().handle(matcher, body, exchange)));
                    return;
                }
            }
            // No method and path matched.
            throw new ApiError(404, "Не найдено");
        } catch (ApiError e) {
            JsonObject error = new JsonObject();
            error.addProperty("error", e.getMessage());
            replyJson(exchange, e.status, error);
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "Неверный запрос");
            replyJson(exchange, 400, error);
        }
    }

    /**
     * Reads to end of stream without closing it; the banner stream is closed by its own try block.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static void replyJson(HttpExchange exchange, int status, JsonObject json) throws IOException {
        // Encoded to UTF-8 before sending, so the length below counts bytes, not characters, which
        // the Cyrillic messages need.
        reply(exchange, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // HttpExchange takes the exact byte length here; a length of 0 would switch it to chunked
        // encoding, but a JSON reply is never empty.
        exchange.sendResponseHeaders(status, bytes.length);
        // Closing the body stream completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
