// Stand-in for the app's backend server, which can't be had here: a small HTTP server on this
// machine (the address that the server_host setting names) that keeps accounts, sessions, coins,
// balances, sign-ins and withdrawals in memory, and serves the tab list from stubs/backend/tabs.json
// and the tab icons from stubs/backend/icons. Tests and the start set up its state through the
// public members below.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Backend {
    public static final File DATA_DIR = new File("stubs/backend");
    private static final String API = "/tool-fanli-service/api/";
    public static final int SIGN_COIN = 100;

    public static class Account {
        public int userId;
        public String token = "t" + UUID.randomUUID().toString().replace("-", "");
        public String wxOpenid;
        public String nickName;
        public String avatarUrl;
        public String mobileName;
        public int gender;
        public int coin;
        public double remain;
        public int signCount;
        public LocalDate lastSign;
        public int everydayLimit = 20;
        public int withdrawnToday;
        public LocalDate withdrawDay;
        // 是否绑定了提现账户
        public boolean payAccountBound = true;
    }

    private static class CoinDetail {
        Account account;
        int type;
        int coin;
        boolean doubled;
    }

    private static Backend instance;
    private final String baseUrl;
    private final List<Account> accounts = new ArrayList<>();
    private final Set<String> sessions = new HashSet<>();
    private final Map<String, String> distinctIds = new HashMap<>();
    private final Map<Long, CoinDetail> coinDetails = new HashMap<>();
    private final Map<String, Integer> requests = new HashMap<>();
    private long nextId;
    public String tabs;
    public boolean withTab;
    public String tabConfig;
    public String activityChannel;
    public boolean newVersion;
    public int pageStartUpTime;
    public List<Integer> withdrawAmounts;
    // 模拟服务不可用：所有接口返回 503
    public boolean down;

    private Backend(int port) {
        baseUrl = "http://127.0.0.1:" + port + "/";
        reset();
    }

    /**
     * Starts the server on this machine once; later calls hand back the running one.
     */
    public static synchronized Backend start(int port) throws IOException {
        if (instance == null) {
            Backend backend = new Backend(port);
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", backend::handle);
            server.start();
            instance = backend;
        }
        return instance;
    }

    public static Backend get() {
        return instance;
    }

    /**
     * Back to a new server's state: no accounts, the tab list of tabs.json, no activity channel.
     */
    public synchronized void reset() {
        accounts.clear();
        sessions.clear();
        distinctIds.clear();
        coinDetails.clear();
        requests.clear();
        try {
            tabs = new String(Files.readAllBytes(new File(DATA_DIR, "tabs.json").toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        withTab = true;
        tabConfig = null;
        activityChannel = "";
        newVersion = true;
        pageStartUpTime = 0;
        withdrawAmounts = new ArrayList<>(Arrays.asList(1, 5, 10, 20));
        down = false;
    }

    public synchronized Account addAccount(String wxOpenid, String nickName, String mobileName) {
        Account account = new Account();
        account.userId = (int) ++nextId;
        account.wxOpenid = wxOpenid;
        account.nickName = nickName;
        account.mobileName = mobileName;
        accounts.add(account);
        return account;
    }

    public synchronized List<Account> accounts(String wxOpenid) {
        List<Account> found = new ArrayList<>();
        for (Account account : accounts) {
            if (account.wxOpenid != null && account.wxOpenid.equals(wxOpenid)) {
                found.add(account);
            }
        }
        return found;
    }

    /**
     * The account whose token is logged in, or null.
     */
    public synchronized Account session(String token) {
        if (token == null || !sessions.contains(token)) {
            return null;
        }
        for (Account account : accounts) {
            if (account.token.equals(token)) {
                return account;
            }
        }
        return null;
    }

    public synchronized void login(Account account) {
        sessions.add(account.token);
    }

    public synchronized int requests(String path) {
        return requests.getOrDefault(path, 0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        String type = "application/json;charset=utf-8";
        int status = 200;
        if (path.startsWith("/icons/") && new File(DATA_DIR, path).isFile()) {
            reply = Files.readAllBytes(new File(DATA_DIR, path).toPath());
            type = "image/png";
        } else if (path.startsWith(API) && down) {
            status = 503;
            reply = "unavailable".getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith(API)) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject json = body.isEmpty() ? new JSONObject() : JSON.parseObject(body);
            JSONObject data = json.getJSONObject("data") == null ? new JSONObject() : json.getJSONObject("data");
            JSONObject answer;
            synchronized (this) {
                String call = path.substring(API.length());
                requests.merge(call, 1, Integer::sum);
                answer = answer(call, data, exchange.getRequestHeaders().getFirst("token"),
                        exchange.getRequestHeaders().getFirst("deviceId"));
            }
            reply = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        } else {
            status = 404;
            reply = "not found".getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private JSONObject answer(String call, JSONObject data, String token, String deviceId) {
        Account account = session(token);
        switch (call) {
            case "tab":
                return tabs == null ? fail(500, "tab list unavailable") : ok(JSON.parseArray(tabs.replace("{host}", baseUrl)));
            case "idiomWithTab":
                return ok(new JSONObject().fluentPut("withTab", withTab).fluentPut("tabConfig", tabConfig));
            case "startUp":
                String key = deviceId == null || deviceId.isEmpty() ? UUID.randomUUID().toString() : deviceId;
                return ok(new JSONObject().fluentPut("distinctId",
                        distinctIds.computeIfAbsent(key, k -> "sa" + UUID.randomUUID().toString().replace("-", ""))));
            case "activityChannel/getActivityChannel":
                return ok(new JSONObject().fluentPut("activityChannel", activityChannel).fluentPut("isNewVer", newVersion));
            case "pageStartUpTime":
                return ok(pageStartUpTime);
            case "account/checkManyUser":
                return checkManyUser(data.getString("wxOpenid"));
            case "account/login":
                return login(data);
            case "account/changeAccount":
                return changeAccount(data.getString("changeToken"), data.getString("wxOpenid"));
            case "account/userInfo":
                return userInfo(account);
            case "withdraw/config":
                return ok(new JSONObject().fluentPut("amounts", withdrawAmounts));
        }
        if (account == null) {
            return fail(401, "请先登录");
        }
        switch (call) {
            case "account/personalInfo":
                return ok(new JSONObject().fluentPut("avatarUrl", account.avatarUrl).fluentPut("nickName", account.nickName)
                        .fluentPut("gender", account.gender).fluentPut("wxOpenid", account.wxOpenid));
            case "account/logout":
                sessions.remove(account.token);
                return ok(new JSONObject());
            case "withdraw/apply":
                return withdraw(account, data.getIntValue("amount"));
            case "sign/signIn":
                return signIn(account);
            case "sign/double":
                return doubleReward(account, data.getLongValue("coinDetailId"), data.getIntValue("coinDetailType"));
            default:
                return fail(404, "unknown call " + call);
        }
    }

    private JSONObject checkManyUser(String wxOpenid) {
        List<Account> found = accounts(wxOpenid);
        JSONArray list = new JSONArray();
        for (Account account : found) {
            list.add(new JSONObject().fluentPut("remain", account.remain).fluentPut("coin", account.coin)
                    .fluentPut("couponMoney", 0).fluentPut("token", account.token).fluentPut("mobileName", account.mobileName));
        }
        return ok(new JSONObject().fluentPut("isManyUser", found.size() > 1 ? 1 : 0).fluentPut("userMessageDtos", list));
    }

    /**
     * Logs in the one account of a WeChat openId, making it on the first login.
     */
    private JSONObject login(JSONObject data) {
        String wxOpenid = data.getString("wxOpenid");
        if (wxOpenid == null || wxOpenid.isEmpty()) {
            return fail(400, "缺少微信账号");
        }
        List<Account> found = accounts(wxOpenid);
        if (found.size() > 1) {
            return fail(400, "该微信绑定了多个账号，请选择账号");
        }
        Account account = found.isEmpty() ? addAccount(wxOpenid, null, null) : found.get(0);
        account.nickName = data.getString("wxNickName");
        account.avatarUrl = data.getString("wxAvatarUrl");
        sessions.add(account.token);
        return ok(new JSONObject().fluentPut("userId", account.userId).fluentPut("token", account.token));
    }

    private JSONObject changeAccount(String changeToken, String wxOpenid) {
        for (Account account : accounts(wxOpenid)) {
            if (account.token.equals(changeToken)) {
                sessions.add(account.token);
                return ok(new JSONObject());
            }
        }
        return fail(400, "账号不存在");
    }

    private JSONObject userInfo(Account account) {
        if (account == null) {
            return ok(new JSONObject().fluentPut("login", false));
        }
        return ok(new JSONObject().fluentPut("login", true).fluentPut("avatarUrl", account.avatarUrl)
                .fluentPut("nickName", account.nickName).fluentPut("coin", account.coin).fluentPut("remian", account.remain)
                .fluentPut("signCount", account.signCount));
    }

    /**
     * Refusals carry code -1 and the reason's own code in data: 512 no payout account, 505 balance
     * too low, 510 daily limit used up, 511 amount above what is left of it.
     */
    private JSONObject withdraw(Account account, int amount) {
        if (!withdrawAmounts.contains(amount)) {
            return fail(400, "提现金额不正确");
        }
        if (!account.payAccountBound) {
            return refuse("请先绑定提现账户", new JSONObject().fluentPut("code", 512));
        }
        if (account.remain < amount) {
            return refuse("余额不足", new JSONObject().fluentPut("code", 505));
        }
        LocalDate today = LocalDate.now();
        if (!today.equals(account.withdrawDay)) {
            account.withdrawDay = today;
            account.withdrawnToday = 0;
        }
        int left = account.everydayLimit - account.withdrawnToday;
        if (left <= 0) {
            return refuse("今日提现额度已用完", new JSONObject().fluentPut("code", 510).fluentPut("everydayLimit", account.everydayLimit));
        }
        if (amount > left) {
            return refuse("超出今日提现额度", new JSONObject().fluentPut("code", 511)
                    .fluentPut("surplusMoney", left).fluentPut("everydayLimit", account.everydayLimit));
        }
        account.remain -= amount;
        account.withdrawnToday += amount;
        return ok(new JSONObject().fluentPut("amount", amount).fluentPut("orderNo", "W" + (++nextId))
                .fluentPut("time", System.currentTimeMillis()));
    }

    /**
     * One sign-in a day; each earns SIGN_COIN coins. The first ever is the new-user reward (type 1),
     * later ones may be doubled (type 2).
     */
    private JSONObject signIn(Account account) {
        LocalDate today = LocalDate.now();
        if (today.equals(account.lastSign)) {
            return fail(400, "今天已经签到过了");
        }
        boolean first = account.signCount == 0;
        account.signCount++;
        account.lastSign = today;
        account.coin += SIGN_COIN;
        CoinDetail detail = new CoinDetail();
        detail.account = account;
        detail.type = 1;
        detail.coin = SIGN_COIN;
        long detailId = ++nextId;
        coinDetails.put(detailId, detail);
        JSONObject step = new JSONObject().fluentPut("rewardType", first ? 1 : 2).fluentPut("awardAmount", (int) account.remain);
        return ok(new JSONObject().fluentPut("signCount", account.signCount).fluentPut("signInAwardCoin", SIGN_COIN)
                .fluentPut("coinName", "金币").fluentPut("systemTime", System.currentTimeMillis())
                .fluentPut("doubleQualification", !first).fluentPut("doubleBusinessType", 1)
                .fluentPut("doubleCoinDetailId", detailId).fluentPut("doubleCoinDetailType", detail.type)
                .fluentPut("stepSignInInfo", step));
    }

    private JSONObject doubleReward(Account account, long coinDetailId, int coinDetailType) {
        CoinDetail detail = coinDetails.get(coinDetailId);
        if (detail == null || detail.account != account || detail.type != coinDetailType || detail.doubled) {
            return fail(400, "这笔金币不能翻倍");
        }
        detail.doubled = true;
        account.coin += detail.coin;
        return ok(new JSONObject().fluentPut("coin", account.coin));
    }

    private static JSONObject ok(Object data) {
        return new JSONObject().fluentPut("code", 0).fluentPut("msg", "ok").fluentPut("data", data);
    }

    private static JSONObject fail(int code, String msg) {
        return new JSONObject().fluentPut("code", code).fluentPut("msg", msg);
    }

    private static JSONObject refuse(String msg, JSONObject reason) {
        return fail(-1, msg).fluentPut("data", reason);
    }
}
