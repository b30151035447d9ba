/*
 * Stand-in for the shop server (NOT the real server): account security
 * /api/UserCenter/GetAccountSecurityData and the flows for the login password, the pay password
 * and the bound phone. Identity is shown by the current password + image captcha or by an SMS code
 * (random, kept per token, printed to System.out, readable by tests through lastSmsCode(token));
 * either answers a one-time step token that ChangePwd / ChangePayPwd require as "phonetoken".
 */
package net.miriria.shopserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class SecurityRoutes {

    /** token|purpose -> {code, phone} of the SMS sent last for that purpose. */
    private static final Map<String, String[]> sms = new HashMap<>();
    /** token -> the last SMS code sent for it (any purpose). */
    private static final Map<String, String> lastSms = new HashMap<>();
    /** step token -> userId|purpose. */
    private static final Map<String, String> steps = new HashMap<>();

    private static final String PWD = "pwd", PAY = "paypwd", PHONE = "phone";

    static void register(ShopServer s) {
        s.route("/api/UserCenter/GetAccountSecurityData", req -> {
            JsonObject u = req.user();
            return ShopServer.ok(ShopServer.map(
                    "SecurityLevel", MemberRoutes.securityLevel(u),
                    "PassWordSLv", MemberRoutes.passwordLevel(Store.str(u, "PassWord")),
                    "CheckPhone", Store.str(u, "CheckPhone"),
                    "PayPassWord", Store.str(u, "PayPassWord").isEmpty() ? "0" : "1"));
        });

        // login password
        s.route("/api/UserCenter/GetTokenByPwdForPwd", req -> byPassword(s, req, "PassWord", PWD));
        s.route("/api/UserCenter/GetPhoneCodeForChangePwd", req -> smsToBoundPhone(s, req, PWD));
        s.route("/api/UserCenter/GetTokenByCheckPhoneForPwd", req -> bySms(s, req, PWD));
        s.route("/api/UserCenter/ChangePwd", req -> change(req, "PassWord", PWD, "密码修改成功"));

        // pay password
        s.route("/api/UserCenter/GetTokenByPwdForPayPwd", req -> byPassword(s, req, "PayPassWord", PAY));
        s.route("/api/UserCenter/GetPhoneCodeForChangePayPwd", req -> smsToBoundPhone(s, req, PAY));
        s.route("/api/UserCenter/GetTokenByCheckPhoneForPayPwd", req -> bySms(s, req, PAY));
        s.route("/api/UserCenter/ChangePayPwd", req -> change(req, "PayPassWord", PAY, "支付密码修改成功"));

        // bound phone: the code goes to the new number, which becomes CheckPhone
        s.route("/api/UserCenter/GetPhoneCodeForCheckPhone", req -> {
            JsonObject u = req.user();
            String phone = req.get("phone", "").trim();
            if (!phone.matches("1\\d{10}")) return ShopServer.error("请输入正确的手机号");
            for (JsonObject other : s.store.list("Users")) {
                if (other != u && Store.str(other, "CheckPhone").equals(phone)) return ShopServer.error("该手机号已被其他账户绑定");
            }
            if (!CaptchaRoutes.check(req.token, req.get("imgcode"))) return ShopServer.error("图片验证码错误");
            return send(s, req.token, PHONE, phone);
        });
        s.route("/api/UserCenter/UpdateCheckPhone", req -> {
            JsonObject u = req.user();
            String phone = req.get("phone", "").trim();
            if (!takeSms(req.token, PHONE, req.get("phonecode"), phone)) return ShopServer.error("短信验证码错误");
            u.addProperty("CheckPhone", phone);
            return ShopServer.okMessage("手机绑定成功", 1);
        });
    }

    /** The SMS code sent last for the token (null when none), for tests. */
    public static String lastSmsCode(String token) {
        synchronized (sms) {
            return lastSms.get(token);
        }
    }

    // ---- steps ----

    private static Object byPassword(ShopServer s, ShopServer.Request req, String field, String purpose) {
        JsonObject u = req.user();
        if (!CaptchaRoutes.check(req.token, req.get("imgcode"))) return ShopServer.error("图片验证码错误");
        String stored = Store.str(u, field);
        if (stored.isEmpty() || !stored.equals(req.get("password", ""))) return ShopServer.error("当前密码错误");
        return ShopServer.ok(step(s, u, purpose));
    }

    private static Object smsToBoundPhone(ShopServer s, ShopServer.Request req, String purpose) {
        JsonObject u = req.user();
        if (!CaptchaRoutes.check(req.token, req.get("imgcode"))) return ShopServer.error("图片验证码错误");
        String phone = Store.str(u, "CheckPhone");
        if (phone.isEmpty()) return ShopServer.error("请先绑定手机号");
        return send(s, req.token, purpose, phone);
    }

    private static Object bySms(ShopServer s, ShopServer.Request req, String purpose) {
        JsonObject u = req.user();
        if (!takeSms(req.token, purpose, req.get("phonecode"), Store.str(u, "CheckPhone"))) {
            return ShopServer.error("短信验证码错误");
        }
        return ShopServer.ok(step(s, u, purpose));
    }

    private static Object change(ShopServer.Request req, String field, String purpose, String done) {
        JsonObject u = req.user();
        String pwd = req.get("pwd", "");
        String key = Store.num(u, "Id") + "|" + purpose;
        synchronized (sms) {
            if (!key.equals(steps.get(req.get("phonetoken", "")))) return ShopServer.error("请先完成身份验证");
            if (pwd.length() < 6 || pwd.length() > 20) return ShopServer.error("密码长度为6-20位");
            steps.remove(req.get("phonetoken"));
        }
        u.addProperty(field, pwd);
        return ShopServer.okMessage(done, null);
    }

    private static Object send(ShopServer s, String token, String purpose, String phone) {
        String code = s.randomDigits(6);
        synchronized (sms) {
            sms.put(token + "|" + purpose, new String[]{code, phone});
            lastSms.put(token, code);
        }
        System.out.println("[shop-server] SMS to " + phone + " (token " + token + ", " + purpose + "): " + code);
        return ShopServer.okMessage("短信发送成功", null);
    }

    /** Checks (and on success uses up) the SMS code sent for the token and purpose to phone. */
    private static boolean takeSms(String token, String purpose, String code, String phone) {
        synchronized (sms) {
            String[] sent = sms.get(token + "|" + purpose);
            if (sent == null || code == null || !sent[0].equals(code.trim()) || !sent[1].equals(phone)) return false;
            sms.remove(token + "|" + purpose);
            return true;
        }
    }

    private static String step(ShopServer s, JsonObject u, String purpose) {
        String step = s.randomDigits(20);
        synchronized (sms) {
            steps.put(step, Store.num(u, "Id") + "|" + purpose);
        }
        return step;
    }
}
