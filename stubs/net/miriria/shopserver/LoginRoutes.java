/*
 * Stand-in for the shop server (NOT the real server): login route.
 */
package net.miriria.shopserver;

import com.google.gson.JsonObject;

class LoginRoutes {

    static void register(ShopServer s) {
        // Answers the new token as Data (LoginBean.Data); the app keeps the user name it typed.
        s.route("/api/Login/Login", req -> {
            String name = req.get("username", "").trim();
            String password = req.get("password", "");
            if (name.isEmpty() || password.isEmpty()) return ShopServer.error("请输入用户名和密码");
            JsonObject user = s.store.userByName(name);
            if (user == null) return ShopServer.error("用户名不存在");
            if (!Store.str(user, "PassWord").equals(password)) return ShopServer.error("用户名或密码错误");
            return ShopServer.ok(s.newToken(Store.num(user, "Id")));
        });
    }
}
