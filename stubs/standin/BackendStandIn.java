// Stand-in for the app's backend gateway (the BFF behind ApiService, AffiliatesApi and UserApi),
// served on loopback. Its state is seeded from the data file it ships (backend-data.json) and every
// answer is computed from the request and that state. Requests must carry the subscription key and
// the signature SignatureInterceptor adds; the calls of AffiliatesApi need an access token of the
// sign-in stand-in, those of UserApi one of the critical scope. A setting ("maintenance" in the data
// file, or setMaintenance) answers every call with HTTP 503. The mails it would send (the e-mail
// verification link) are kept in its outbox; following the link confirms the address.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class BackendStandIn extends StandInHttp {
    private static final String VERSION_PREFIX = "/v1/";
    private static final String VERIFY_PATH = "/email-verification";
    private static final String THREE_DS_PREFIX = "/3ds/";

    private final JsonObject data;
    private final Tokens tokens;
    private final String signingKey;
    private final String subscriptionKey;
    private volatile boolean maintenance;
    private final Map<String, String> outbox = new ConcurrentHashMap<>();

    public BackendStandIn() throws IOException {
        this(loadData());
    }

    public BackendStandIn(JsonObject data) {
        this.data = data;
        JsonObject keys = data.getAsJsonObject("keys");
        this.tokens = new Tokens(keys.get("tokenSecret").getAsString());
        this.signingKey = keys.get("clientKey").getAsString();
        this.subscriptionKey = keys.get("subscriptionKey").getAsString();
        this.maintenance = data.has("maintenance") && data.get("maintenance").getAsBoolean();
    }

    public void setMaintenance(boolean maintenance) {
        this.maintenance = maintenance;
    }

    /** The verification link last mailed to the address, or null; the user follows it in a browser. */
    public String verificationLink(String email) {
        return outbox.get(email.toLowerCase(Locale.ROOT));
    }

    @Override
    void serve(HttpExchange exchange) throws IOException {
        if (maintenance) {
            send(exchange, 503, envelope("503", "Service under maintenance", null));
            return;
        }
        String path = exchange.getRequestURI().getPath();
        if (path.equals(VERIFY_PATH)) {
            String token = parseForm(exchange.getRequestURI().getRawQuery()).get("token");
            synchronized (this) {
                send(exchange, confirmEmail(token) ? 200 : 404, null);
            }
            return;
        }
        if (path.startsWith(THREE_DS_PREFIX)) {
            synchronized (this) {
                threeDSecure(exchange, path.substring(THREE_DS_PREFIX.length()));
            }
            return;
        }
        int version = path.indexOf(VERSION_PREFIX);
        if (version < 0) {
            send(exchange, 404, envelope("404", "Unknown path", null));
            return;
        }
        if (!subscriptionKey.equals(exchange.getRequestHeaders().getFirst("Ocp-Apim-Subscription-Key"))
                || !signatureMatches(exchange)) {
            send(exchange, 403, envelope("SECUR_403", "Unsigned request", null));
            return;
        }
        String[] parts = path.substring(version + VERSION_PREFIX.length()).split("/");
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        String method = exchange.getRequestMethod();
        String body = body(exchange);
        synchronized (this) {
            Answer answer = route(exchange, method, parts, query, body);
            send(exchange, answer.code, answer.json);
        }
    }

    private static final class Answer {
        final int code;
        final JsonElement json;

        Answer(int code, JsonElement json) {
            this.code = code;
            this.json = json;
        }
    }

    private Answer route(HttpExchange exchange, String method, String[] p, Map<String, String> query, String body) {
        String first = p[0];
        // Calls without a user.
        if (method.equals("GET") && first.equals("app") && p.length == 4 && p[1].equals("versions")) {
            return checkAppVersion(p[2], p[3]);
        }
        if (method.equals("GET") && first.equals("service-messages")) {
            return ok(items(data.getAsJsonArray("serviceMessages")));
        }
        if (method.equals("GET") && first.equals("affiliates") && p.length == 2 && p[1].equals("search")) {
            return searchAffiliates(query);
        }
        if (method.equals("GET") && first.equals("public") && p.length == 2 && p[1].equals("faq")) {
            return ok(faq(query));
        }

        // Calls with the user's token.
        JsonObject claims = bearer(exchange);
        if (claims == null) return new Answer(401, envelope("401", "Authentication required", null));
        JsonObject user = user(claims.get("sub").getAsString());
        if (user == null) return new Answer(404, envelope("USER_404", "Unknown user", null));
        boolean critical = claims.get("scope").getAsString().endsWith(":critical");

        switch (first) {
            case "identities":
                return new Answer(200, identities(user));
            case "user":
                return user(method, p, user, query, body);
            case "conditions":
                return ok(conditions(user));
            case "references":
                return ok(data.getAsJsonObject("references"));
            case "online-merchants":
                return ok(data.getAsJsonArray("onlineMerchants"));
            case "partners":
                return ok(items(data.getAsJsonArray("partners")));
            case "faq":
                return ok(faq(query));
            case "deals":
            case "news":
            case "donations":
                return ok(items(data.getAsJsonArray(first)));
            case "share-amount":
                user.getAsJsonArray("shareAmounts").add(JsonParser.parseString(body));
                return new Answer(204, null);
            case "passes":
                return passes(method, p, user, critical, query, body);
            case "top-up":
                return topUp(method, p, user, body);
            case "affiliates":
                return affiliates(p, query);
            case "benef-affiliates":
                return ok(items(nearby(data.getAsJsonArray("affiliates"), query, Double.MAX_VALUE)));
            case "merchants":
                if (p.length == 2) {
                    JsonObject merchant = find(data.getAsJsonArray("merchants"), "merchantId", p[1]);
                    return merchant == null ? notFound() : new Answer(200, merchant);
                }
                return notFound();
            default:
                return notFound();
        }
    }

    // App versions

    private Answer checkAppVersion(String os, String version) {
        JsonObject rule = find(data.getAsJsonArray("appVersions"), "os", os);
        if (rule == null) return notFound();
        JsonObject result = new JsonObject();
        result.addProperty("shouldUpgrade", compareVersions(version, rule.get("minVersion").getAsString()) < 0);
        result.addProperty("environement", rule.get("environment").getAsString());
        return ok(result);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long u = i < x.length ? parseLong(x[i]) : 0;
            long v = i < y.length ? parseLong(y[i]) : 0;
            if (u != v) return Long.compare(u, v);
        }
        return 0;
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value.replaceAll("[^0-9].*$", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // User

    private Answer user(String method, String[] p, JsonObject user, Map<String, String> query, String body) {
        JsonObject information = user.getAsJsonObject("information");
        if (p.length == 1 && method.equals("GET")) return ok(information);
        if (p.length == 1 && method.equals("PUT")) {
            JsonObject update = JsonParser.parseString(body).getAsJsonObject();
            for (String field : new String[]{"email", "phone_number", "agreements", "notifications"}) {
                if (update.has(field) && !update.get(field).isJsonNull()) information.add(field, listed(update.get(field)));
            }
            if (update.has("notification_method") && !update.get("notification_method").isJsonNull()) {
                information.add("notifications", listed(update.get("notification_method")));
            }
            return ok(information);
        }
        if (p.length == 2 && p[1].equals("customization")) return ok(user.getAsJsonObject("customization"));
        if (p.length == 2 && p[1].equals("conditions") && method.equals("POST")) {
            JsonObject accepted = JsonParser.parseString(body).getAsJsonObject();
            if (!accepted.has("cgus_version")) return new Answer(400, envelope("SECUR_400", "cgus_version missing", null));
            if (!user.has("acceptedConditions")) user.add("acceptedConditions", new JsonArray());
            JsonElement versions = accepted.get("cgus_version");
            if (versions.isJsonArray()) user.getAsJsonArray("acceptedConditions").addAll(versions.getAsJsonArray());
            else user.getAsJsonArray("acceptedConditions").add(versions);
            if (accepted.has("agreements")) information.add("agreements", accepted.get("agreements"));
            return ok(information);
        }
        if (p.length == 2 && p[1].equals("email-verification") && method.equals("POST")) {
            String email = optString(JsonParser.parseString(body).getAsJsonObject(), "email");
            if (!isEmail(email)) return badEmail();
            String token = UUID.randomUUID().toString();
            user.addProperty("pendingEmailVerification", email);
            user.addProperty("emailVerificationToken", token);
            outbox.put(email.toLowerCase(Locale.ROOT), "https://localhost:" + port() + VERIFY_PATH + "?token=" + token);
            return new Answer(204, null);
        }
        return notFound();
    }

    /** The conditions, each to validate until the user has accepted its version. */
    private JsonObject conditions(JsonObject user) {
        JsonObject conditions = data.getAsJsonObject("conditions").deepCopy();
        JsonArray accepted = user.has("acceptedConditions") ? user.getAsJsonArray("acceptedConditions") : new JsonArray();
        for (JsonElement cgu : conditions.getAsJsonArray("cgus")) {
            JsonObject object = cgu.getAsJsonObject();
            for (JsonElement version : accepted) {
                if (version.getAsString().equals(object.get("version").getAsString())) object.addProperty("hasToValidateCgu", false);
            }
        }
        return conditions;
    }

    // Cards

    /** The user's identities; each consumer account lists the cards of its product the user owns now. */
    private JsonArray identities(JsonObject user) {
        JsonArray identities = user.getAsJsonArray("identities").deepCopy();
        for (JsonElement identity : identities) {
            JsonObject object = identity.getAsJsonObject();
            if (!object.has("consumerAccounts")) continue;
            for (JsonElement account : object.getAsJsonArray("consumerAccounts")) {
                String product = account.getAsJsonObject().get("productLineType").getAsString();
                JsonArray passes = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("cards")) {
                    JsonObject card = element.getAsJsonObject();
                    if (ownCard(user, card.get("passId").getAsString()) == null
                            || !card.get("product").getAsString().equalsIgnoreCase(product)) continue;
                    JsonObject pass = card.deepCopy();
                    pass.remove("pin");
                    // The identities give the short PAN as "pan" and their dates in ISO form.
                    pass.addProperty("pan", card.get("shortPan").getAsString());
                    pass.addProperty("expiryDate", isoDate(card.get("expiryDate").getAsString(), "MM/dd/yyyy HH:mm:ss"));
                    pass.addProperty("lastActivationDate", isoDate(card.get("lastActivationDate").getAsString(), "dd/MM/yyyy"));
                    passes.add(pass);
                }
                account.getAsJsonObject().add("passes", passes);
            }
        }
        return identities;
    }

    private Answer passes(String method, String[] p, JsonObject user, boolean critical, Map<String, String> query, String body) {
        if (p.length == 1 && method.equals("POST")) return registerCard(user, body);
        if (p.length == 2 && p[1].equals("attach") && method.equals("POST")) return attachEmail(user, body);
        JsonObject card = p.length >= 2 ? ownCard(user, p[1]) : null;
        if (card == null) return new Answer(404, envelope("SECUR_404", "Unknown card", null));
        String what = p.length >= 3 ? p[2] : "";
        switch (method + " " + what) {
            case "PATCH ":
                return updatePassStatus(card, body);
            case "DELETE ":
                card.add("owner", JsonNull.INSTANCE);
                return new Answer(204, null);
            case "GET balance":
                return new Answer(200, balance(user, card));
            case "POST transactions":
                return new Answer(200, transactions(card, JsonParser.parseString(body).getAsJsonObject()));
            case "GET payment-infos":
                return ok(card.getAsJsonObject("paymentInfos"));
            case "PUT payment-infos":
                return updatePaymentInfos(card, JsonParser.parseString(body).getAsJsonObject());
            case "GET delivery-address":
                return card.has("deliveryAddress") ? ok(card.get("deliveryAddress")) : notFound();
            case "POST help-requests": {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                request.addProperty("passId", card.get("passId").getAsString());
                data.getAsJsonArray("helpRequests").add(request);
                return new Answer(201, null);
            }
            case "POST virtual-card":
                return activateVirtualCard(card, JsonParser.parseString(body).getAsJsonObject());
            case "PUT status":
                if (!critical) return new Answer(403, envelope("SECUR_403", "Critical scope required", null));
                return updateCardStatus(card, JsonParser.parseString(body).getAsJsonObject());
            case "POST encrypted-pan": {
                if (!critical) return new Answer(403, envelope("SECUR_403", "Critical scope required", null));
                if (card.get("status").getAsString().equals("CD-P") && !"ACTIVE".equals(optString(card, "virtualCardStatus"))) {
                    return new Answer(409, envelope("SECUR_400", "No active virtual card", null));
                }
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                String clear = card.get("cardNumber").getAsString() + "|" + card.get("expiryDate").getAsString()
                        + "|" + optString(request, "clientWalletAccountId");
                JsonObject pan = new JsonObject();
                pan.addProperty("ciphered_card_data", hex(clear));
                pan.addProperty("enc_payment_instrument", hex(card.get("passId").getAsString()));
                pan.addProperty("id", card.get("passId").getAsString());
                pan.addProperty("auth", UUID.randomUUID().toString());
                return ok(pan);
            }
            case "GET pin":
                if (!critical) return new Answer(403, envelope("SECUR_403", "Critical scope required", null));
                if (!card.has("pin")) return notFound();
                JsonObject pin = new JsonObject();
                pin.addProperty("type", "PIN");
                pin.addProperty("code", card.get("pin").getAsString());
                return ok(pin);
            default:
                return notFound();
        }
    }

    /** A card already attached to an account is refused as DuplicatePass, an unknown one as NotFound. */
    private Answer registerCard(JsonObject user, String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        for (JsonElement element : data.getAsJsonArray("cards")) {
            JsonObject card = element.getAsJsonObject();
            if (matches(card, "registrationNumber", request, "registrationNumber")
                    && matches(card, "cardNumber", request, "supplierCardNumber")) {
                if (!card.get("owner").isJsonNull()) {
                    return bffError("DuplicatePass", card.get("cardNumber").getAsString() + ": card already attached to an account");
                }
                card.addProperty("owner", user.get("sub").getAsString());
                return new Answer(201, card);
            }
        }
        return bffError("NotFound", "No card matches this card number and registration number");
    }

    /** The gateway's error body for a refused request: a list of errors, each with its id. */
    private static Answer bffError(String id, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("id", id);
        error.addProperty("description", description);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject answer = new JsonObject();
        answer.add("errors", errors);
        return new Answer(400, answer);
    }

    /** No card held under the address is a server error, which the app takes as "register one". */
    private Answer attachEmail(JsonObject user, String body) {
        String email = optString(JsonParser.parseString(body).getAsJsonObject(), "email");
        if (!isEmail(email)) return badEmail();
        JsonObject card = attachHeldCard(user, email);
        return card != null ? new Answer(201, card) : new Answer(500, envelope("500", "No card for this e-mail", null));
    }

    /** Gives the user the first card nobody owns that is held under the address. */
    private JsonObject attachHeldCard(JsonObject user, String email) {
        for (JsonElement element : data.getAsJsonArray("cards")) {
            JsonObject card = element.getAsJsonObject();
            if (card.get("owner").isJsonNull() && card.has("holderEmail")
                    && card.get("holderEmail").getAsString().equalsIgnoreCase(email)) {
                card.addProperty("owner", user.get("sub").getAsString());
                return card;
            }
        }
        return null;
    }

    /** A blank or malformed address is refused, as a backend would. */
    private static boolean isEmail(String email) {
        return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static Answer badEmail() {
        return new Answer(400, envelope("SECUR_400", "Invalid e-mail address", null));
    }

    /** The verification link was followed: the pending address is confirmed and its card attached. */
    private boolean confirmEmail(String token) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (token == null || !token.equals(optString(user, "emailVerificationToken"))) continue;
            attachHeldCard(user, user.remove("pendingEmailVerification").getAsString());
            user.remove("emailVerificationToken");
            return true;
        }
        return false;
    }

    /** Activation of a new card and temporary blocking; lifting a block needs the critical scope. */
    private Answer updatePassStatus(JsonObject card, String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String status = card.get("status").getAsString();
        String wanted = passCode(request.get("newStatus"));
        if (wanted == null || status.equals("CD-EXP")) {
            return new Answer(409, envelope("SECUR_400", "Status change refused", null));
        }
        if (wanted.equals("CUR")) {
            if (card.has("blockingReason") || !status.equals("CD-P")
                    || !matches(card, "shortPan", request, "shortPan")
                    || !matches(card, "registrationNumber", request, "registrationNumber")) {
                return new Answer(409, envelope("SECUR_400", "Card cannot be activated", null));
            }
            card.addProperty("lastActivationDate", today());
        } else if (wanted.equals("DIS")) {
            if (!status.equals("CUR")) return new Answer(409, envelope("SECUR_400", "Card is not active", null));
            card.add("blockingReason", request.has("blockingReason") ? request.get("blockingReason") : JsonNull.INSTANCE);
        } else {
            return new Answer(409, envelope("SECUR_400", "Status change refused", null));
        }
        card.addProperty("status", wanted);
        return new Answer(200, card);
    }

    /** The critical-scope change: lifts a temporary block. */
    private Answer updateCardStatus(JsonObject card, JsonObject request) {
        String wanted = passCode(request.get("new_status"));
        if (!"CUR".equals(wanted) || !card.get("status").getAsString().equals("DIS") || !card.has("blockingReason")) {
            return new Answer(409, envelope("SECUR_400", "Card is not blocked", null));
        }
        card.remove("blockingReason");
        card.addProperty("status", "CUR");
        JsonObject result = new JsonObject();
        result.addProperty("status", "Active");
        result.addProperty("activation_date", card.get("lastActivationDate").getAsString());
        return ok(result);
    }

    private Answer updatePaymentInfos(JsonObject card, JsonObject request) {
        if (card.get("isVirtual").getAsBoolean()) return new Answer(409, envelope("SECUR_400", "Virtual card", null));
        JsonObject infos = card.getAsJsonObject("paymentInfos");
        copy(request, "plasticCardContactUsageAllowed", infos, "plastic_card_contact_usage_allowed");
        copy(request, "plasticCardContactlessUsageAllowed", infos, "plastic_card_contactless_usage_allowed");
        copy(request, "ecommerceUsageAllowed", infos, "ecommerce_usage_allowed");
        return ok(infos);
    }

    /** Card data as the app reads it: hexadecimal, two digits a byte. */
    private static String hex(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private Answer activateVirtualCard(JsonObject card, JsonObject request) {
        if (!matches(card, "shortPan", request, "short_pan")
                || !matches(card, "registrationNumber", request, "registration_number")) {
            return new Answer(409, envelope("SECUR_400", "Card details do not match", null));
        }
        card.addProperty("virtualCardStatus", "ACTIVE");
        JsonObject result = new JsonObject();
        result.addProperty("status", "ACTIVE");
        return ok(result);
    }

    /**
     * Credits add to the balance and debits take from it, whatever their date; a refused payment takes
     * nothing. The available credit is what the card may still spend today: the balance, at most the
     * daily maximum less today's payments.
     */
    private JsonObject balance(JsonObject user, JsonObject card) {
        double total = 0;
        double spentToday = 0;
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        for (JsonObject transaction : cardTransactions(card)) {
            if (transaction.has("refusalCode")) continue;
            double amount = transaction.get("amount").getAsDouble();
            boolean credit = transaction.get("type").getAsString().equals("credit");
            total += credit ? amount : -amount;
            if (!credit && transaction.get("date").getAsString().startsWith(today)) spentToday += amount;
        }
        total = Math.round(total * 100) / 100.0;
        double available = Math.round(Math.min(total, dailyMaximum(user, card) - spentToday) * 100) / 100.0;
        JsonObject balance = new JsonObject();
        balance.addProperty("cardNumber", card.get("cardNumber").getAsString());
        balance.addProperty("supplierPassNumber", card.get("supplierPassNumber").getAsString());
        balance.addProperty("availableCredit", available);
        balance.addProperty("overallBalance", total);
        JsonArray credits = new JsonArray();
        JsonObject credit = new JsonObject();
        credit.addProperty("type", card.get("product").getAsString());
        credit.addProperty("balance", total);
        credit.addProperty("expirationDate", balanceDate(card.get("expiryDate").getAsString()));
        credits.add(credit);
        balance.add("credits", credits);
        return balance;
    }

    /** The daily maximum, in euros, of the user's consumer account for the card's product; none is no limit. */
    private static double dailyMaximum(JsonObject user, JsonObject card) {
        for (JsonElement identity : user.getAsJsonArray("identities")) {
            JsonObject object = identity.getAsJsonObject();
            if (!object.has("consumerAccounts")) continue;
            for (JsonElement element : object.getAsJsonArray("consumerAccounts")) {
                JsonObject account = element.getAsJsonObject();
                if (account.get("productLineType").getAsString().equalsIgnoreCase(card.get("product").getAsString())
                        && account.has("maxDailyExpenditure")) {
                    return account.get("maxDailyExpenditure").getAsDouble() / 100;
                }
            }
        }
        return Double.MAX_VALUE;
    }

    /** Newest first, within [from, to] by day, of the given type, at most limit of them. */
    private JsonObject transactions(JsonObject card, JsonObject request) {
        String from = optString(request, "from");
        String to = optString(request, "to");
        String type = request.has("type") ? request.get("type").getAsString() : "all";
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject transaction : cardTransactions(card)) {
            String day = transaction.get("date").getAsString().substring(0, 10);
            if (from != null && day.compareTo(from.substring(0, Math.min(10, from.length()))) < 0) continue;
            if (to != null && day.compareTo(to.substring(0, Math.min(10, to.length()))) > 0) continue;
            if (!type.equals("all") && !type.equals(transaction.get("type").getAsString())) continue;
            selected.add(transaction);
        }
        selected.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        int limit = request.has("limit") && !request.get("limit").isJsonNull() ? request.get("limit").getAsInt() : selected.size();
        JsonArray page = new JsonArray();
        for (JsonObject transaction : selected.subList(0, Math.min(limit, selected.size()))) {
            JsonObject copy = transaction.deepCopy();
            copy.remove("passId");
            page.add(copy);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", selected.size());
        result.addProperty("offset", 0);
        result.addProperty("limit", limit);
        result.add("data", page);
        return result;
    }

    private List<JsonObject> cardTransactions(JsonObject card) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("transactions")) {
            JsonObject transaction = element.getAsJsonObject();
            if (transaction.get("passId").getAsString().equals(card.get("passId").getAsString())) result.add(transaction);
        }
        return result;
    }

    // Top-up

    private Answer topUp(String method, String[] p, JsonObject user, String body) {
        JsonObject topUp = user.getAsJsonObject("topUp");
        String what = p.length >= 2 ? p[1] : "";
        switch (method + " " + what) {
            case "GET status":
            case "GET ":
                if (!"ACTIVE".equals(optString(topUp, "benefStatus"))) {
                    return new Answer(200, envelope("TOPUP_011", "Top-up not activated", null));
                }
                return ok(topUpStatus(topUp));
            case "POST ": {
                topUp.addProperty("benefStatus", "ACTIVE");
                topUp.addProperty("benefStatusDate", today());
                JsonObject result = new JsonObject();
                result.addProperty("threshold_min", topUp.get("thresholdMin").getAsInt());
                result.addProperty("threshold_max", topUp.get("thresholdMax").getAsInt());
                result.addProperty("user_id", topUp.get("userId").getAsInt());
                result.addProperty("wallet_id", topUp.get("walletId").getAsInt());
                return ok(result);
            }
            case "POST enrollment": {
                if (!"ACTIVE".equals(topUp.get("benefStatus").getAsString())) {
                    return new Answer(409, envelope("SECUR_400", "Top-up not activated", null));
                }
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                if (request.get("userId").getAsInt() != topUp.get("userId").getAsInt()
                        || request.get("walletId").getAsInt() != topUp.get("walletId").getAsInt()) {
                    return new Answer(403, envelope("SECUR_403", "Not your wallet", null));
                }
                int threshold = request.has("consumer_threshold") ? request.get("consumer_threshold").getAsInt() : 0;
                if (threshold < 0 || threshold > topUp.get("thresholdMax").getAsInt()) {
                    return new Answer(400, envelope("SECUR_400", "Threshold out of range", null));
                }
                String reference = UUID.randomUUID().toString();
                JsonObject token = new JsonObject();
                token.addProperty("token", request.get("token").getAsString());
                String pan = request.get("pan").getAsString();
                token.addProperty("pan_last_digits", pan.substring(Math.max(0, pan.length() - 4)));
                token.addProperty("type", request.get("brand").getAsString());
                token.addProperty("card_expiry_date", request.get("cardExpiryDate").getAsString());
                JsonObject bank = new JsonObject();
                bank.addProperty("emitter_status", "INACTIVE");
                bank.addProperty("emitter_status_date", today());
                bank.addProperty("psp_status", "PENDING");
                bank.addProperty("psp_status_date", today());
                token.add("status", bank);
                token.addProperty("threshold", threshold);
                token.addProperty("reference", reference);
                topUp.getAsJsonArray("tokens").add(token);
                JsonObject result = new JsonObject();
                result.addProperty("transaction_reference", reference);
                result.addProperty("psp_status", "PENDING");
                result.addProperty("forward_url", "https://localhost:" + port() + "/3ds/" + reference);
                return ok(result);
            }
            case "PUT token": {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                JsonObject token = find(topUp.getAsJsonArray("tokens"), "token", optString(request, "token"));
                if (token == null) return notFound();
                JsonObject bank = token.getAsJsonObject("status");
                bank.addProperty("psp_status", optString(request, "new_status"));
                bank.addProperty("psp_status_date", today());
                JsonObject result = new JsonObject();
                result.add("emitter_status", bank.get("emitter_status"));
                result.add("psp_status", bank.get("psp_status"));
                return ok(result);
            }
            default:
                return notFound();
        }
    }

    /**
     * The 3-D Secure page of an enrollment's forward_url: the card holder's bank authenticates at
     * once, the card's token becomes valid and active, and the browser is sent to the app's accept
     * return URL. An unknown or already authenticated reference gets 404.
     */
    private void threeDSecure(HttpExchange exchange, String reference) throws IOException {
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject token = find(user.getAsJsonObject().getAsJsonObject("topUp").getAsJsonArray("tokens"), "reference", reference);
            if (token == null) continue;
            token.remove("reference");
            JsonObject bank = token.getAsJsonObject("status");
            bank.addProperty("psp_status", "VALID");
            bank.addProperty("psp_status_date", today());
            bank.addProperty("emitter_status", "ACTIVE");
            bank.addProperty("emitter_status_date", today());
            exchange.getResponseHeaders().add("Location", data.get("threeDsAcceptUrl").getAsString());
            send(exchange, 302, null);
            return;
        }
        send(exchange, 404, envelope("404", "Unknown 3-D Secure reference", null));
    }

    private static JsonObject topUpStatus(JsonObject topUp) {
        JsonObject consumer = new JsonObject();
        consumer.add("benef_status", topUp.get("benefStatus"));
        consumer.add("benef_status_date", topUp.get("benefStatusDate"));
        JsonObject result = new JsonObject();
        result.add("consumer_status", consumer);
        result.add("token_status", topUp.getAsJsonArray("tokens"));
        return result;
    }

    // Affiliates

    private Answer affiliates(String[] p, Map<String, String> query) {
        if (p.length == 1) {
            double radius = query.containsKey("radius") ? Double.parseDouble(query.get("radius")) : 5000;
            JsonArray found = nearby(data.getAsJsonArray("affiliates"), query, radius);
            String name = query.get("merchant_name");
            String zipCode = query.get("zip_code");
            JsonArray result = new JsonArray();
            for (JsonElement element : found) {
                JsonObject affiliate = element.getAsJsonObject();
                if (name != null && !affiliate.get("name").getAsString().toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) continue;
                if (zipCode != null && !zipCode.equals(affiliate.get("postal_code").getAsString())) continue;
                JsonObject merchant = find(data.getAsJsonArray("merchants"), "merchantId", affiliate.get("affiliate_code").getAsString());
                if (merchant != null) result.add(merchant);
            }
            return ok(result);
        }
        if (p[1].equals("categories")) {
            String product = query.get("product");
            JsonArray result = new JsonArray();
            for (JsonElement element : data.getAsJsonArray("categories")) {
                JsonObject category = element.getAsJsonObject();
                if (product == null || category.getAsJsonArray("products").contains(new com.google.gson.JsonPrimitive(product))) {
                    result.add(category);
                }
            }
            return ok(result);
        }
        JsonObject affiliate = find(data.getAsJsonArray("affiliates"), "affiliate_code", p[1]);
        return affiliate == null ? notFound() : ok(affiliate);
    }

    private Answer searchAffiliates(Map<String, String> query) {
        String name = query.get("merchant_name");
        JsonArray found = nearby(data.getAsJsonArray("affiliates"), query, Double.MAX_VALUE);
        JsonArray named = new JsonArray();
        for (JsonElement element : found) {
            String affiliateName = element.getAsJsonObject().get("name").getAsString();
            if (name == null || affiliateName.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) named.add(element);
        }
        int pageSize = data.get("searchPageSize").getAsInt();
        int page = query.containsKey("page") ? Math.max(1, Integer.parseInt(query.get("page"))) : 1;
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(named.size(), page * pageSize); i++) items.add(named.get(i));
        JsonObject result = new JsonObject();
        result.addProperty("page", page);
        result.addProperty("total_page", Math.max(1, (named.size() + pageSize - 1) / pageSize));
        result.add("items", items);
        return ok(result);
    }

    /** The affiliates within radius metres of latitude/longitude, nearest first, of the category asked. */
    private static JsonArray nearby(JsonArray affiliates, Map<String, String> query, double radius) {
        String category = query.get("category");
        boolean instantiatedOnly = "1".equals(query.get("instanciatedOnly")) || "1".equals(query.get("instanciated"));
        Double latitude = query.containsKey("latitude") ? Double.valueOf(query.get("latitude")) : null;
        Double longitude = query.containsKey("longitude") ? Double.valueOf(query.get("longitude")) : null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : affiliates) {
            JsonObject affiliate = element.getAsJsonObject().deepCopy();
            if (category != null && !category.equals(affiliate.get("categorie_code").getAsString())) continue;
            // The search names its categories as categorie_code[0], categorie_code[1], ...
            String code = affiliate.get("categorie_code").getAsString();
            if (query.keySet().stream().anyMatch(key -> key.startsWith("categorie_code["))
                    && query.entrySet().stream().noneMatch(e -> e.getKey().startsWith("categorie_code[") && e.getValue().equals(code))) continue;
            if (instantiatedOnly && !affiliate.get("is_instantiated").getAsBoolean()) continue;
            if (latitude != null && longitude != null) {
                double distance = distanceMetres(latitude, longitude,
                        affiliate.get("latitude").getAsDouble(), affiliate.get("longitude").getAsDouble());
                if (distance > radius) continue;
                affiliate.addProperty("user_distance", Math.round(distance));
            }
            found.add(affiliate);
        }
        found.sort((a, b) -> Double.compare(
                a.has("user_distance") ? a.get("user_distance").getAsDouble() : 0,
                b.has("user_distance") ? b.get("user_distance").getAsDouble() : 0));
        JsonArray result = new JsonArray();
        found.forEach(result::add);
        return result;
    }

    static double distanceMetres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // FAQ

    private JsonObject faq(Map<String, String> query) {
        String topic = query.get("topic");
        JsonArray topics = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("faq")) {
            JsonObject category = element.getAsJsonObject();
            if (topic == null || topic.equals(category.get("id").getAsString())) topics.add(category);
        }
        return items(topics);
    }

    // Requests

    /** The signature is an HMAC-SHA512, in hex, of the URL up to and with its timestamp parameter. */
    private boolean signatureMatches(HttpExchange exchange) {
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery == null) return false;
        int at = rawQuery.lastIndexOf("&signature=");
        int start = at < 0 && rawQuery.startsWith("signature=") ? 0 : at;
        if (start < 0) return false;
        String signature = rawQuery.substring(start + (start == 0 && at < 0 ? "signature=".length() : "&signature=".length()));
        String signedQuery = rawQuery.substring(0, Math.max(0, start));
        if (!parseForm(signedQuery).containsKey("timestamp")) return false;
        String host = exchange.getRequestHeaders().getFirst("Host");
        String signed = "https://" + host + exchange.getRequestURI().getRawPath() + "?" + signedQuery;
        try {
            Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(new SecretKeySpec(signingKey.getBytes(StandardCharsets.UTF_8), "HmacSHA512"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(signed.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return MessageDigest.isEqual(hex.toString().getBytes(StandardCharsets.UTF_8), signature.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) return null;
        JsonObject claims = tokens.read(header.substring(7), "access");
        if (claims == null || claims.get("exp").getAsLong() <= System.currentTimeMillis() / 1000) return null;
        return claims;
    }

    private JsonObject user(String subject) {
        return find(data.getAsJsonArray("users"), "sub", subject);
    }

    private JsonObject ownCard(JsonObject user, String passId) {
        JsonObject card = find(data.getAsJsonArray("cards"), "passId", passId);
        if (card == null || card.get("owner").isJsonNull()
                || !card.get("owner").getAsString().equals(user.get("sub").getAsString())) {
            return null;
        }
        return card;
    }

    // JSON

    private static JsonObject find(JsonArray array, String field, String value) {
        if (value == null) return null;
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(field) && value.equals(object.get(field).getAsString())) return object;
        }
        return null;
    }

    private static boolean matches(JsonObject card, String cardField, JsonObject request, String requestField) {
        return request.has(requestField) && !request.get(requestField).isJsonNull()
                && card.get(cardField).getAsString().equals(request.get(requestField).getAsString());
    }

    private static void copy(JsonObject from, String fromField, JsonObject to, String toField) {
        if (from.has(fromField) && !from.get(fromField).isJsonNull()) to.add(toField, from.get(fromField));
    }

    private static String optString(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : null;
    }

    /** Card statuses as the app names them ("Active") to the gateway's pass codes ("CUR"). */
    private static String passCode(JsonElement status) {
        if (status == null || status.isJsonNull()) return null;
        switch (status.getAsString()) {
            case "Active": return "CUR";
            case "Inactive": return "DIS";
            case "Locked": return "CD-LCK";
            case "Expired": return "CD-EXP";
            case "LogicallyProduced": return "CD-P";
            default: return null;
        }
    }

    /** A card's expiry date ("MM/dd/yyyy HH:mm:ss") in the balance's form, "dd/MM/yyyy". */
    private static String balanceDate(String expiryDate) {
        try {
            Date date = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ROOT).parse(expiryDate);
            return new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(date);
        } catch (java.text.ParseException e) {
            return expiryDate;
        }
    }

    /** The update sends agreements and notification methods keyed by code; the user keeps them as lists. */
    private static JsonElement listed(JsonElement value) {
        if (!value.isJsonObject()) return value;
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) list.add(entry.getValue());
        return list;
    }

    /** A date of the data file, in the given pattern, as an ISO date-time at UTC. */
    private static String isoDate(String date, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
            format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            return format.parse(date).toInstant().toString();
        } catch (java.text.ParseException e) {
            return date;
        }
    }

    private static String today() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(new Date());
    }

    private static JsonObject items(JsonArray items) {
        JsonObject result = new JsonObject();
        result.add("items", items);
        return result;
    }

    private static Answer ok(JsonElement result) {
        return new Answer(200, envelope("200", "OK", result));
    }

    private static Answer notFound() {
        return new Answer(404, envelope("SECUR_404", "Not found", null));
    }

    private static JsonObject envelope(String code, String message, JsonElement result) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("message", message);
        JsonObject envelope = new JsonObject();
        envelope.add("status", status);
        envelope.add("result", result);
        return envelope;
    }
}
