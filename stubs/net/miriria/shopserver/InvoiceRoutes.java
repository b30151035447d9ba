/*
 * Stand-in for the shop server (NOT the real server): saving the member's invoice aptitude
 * /api/fapiao/dofapiao into the store's "Invoices" record (InvoiceInfoBean fields, at most one per
 * user; /api/fapiao/getdetail shows it). All six unit fields empty removes the record.
 */
package net.miriria.shopserver;

import com.google.gson.JsonObject;

import java.util.List;

class InvoiceRoutes {

    static void register(ShopServer s) {
        Store st = s.store;

        s.route("/api/fapiao/dofapiao", req -> {
            int uid = req.userId();
            String[][] fields = {
                    {"fapiaoentity2dwname", "FaPiaoEntity2DWName", "请输入单位名称"},
                    {"fapiaoentity2dwsbh", "FaPiaoEntity2DWSbh", "请输入纳税人识别码"},
                    {"fapiaoentity2dwaddress", "FaPiaoEntity2DWAddress", "请输入注册地址"},
                    {"fapiaoentity2dwtel", "FaPiaoEntity2DWTel", "请输入注册电话"},
                    {"fapiaoentity2dwbank", "FaPiaoEntity2DWBank", "请输入开户银行"},
                    {"fapiaoentity2dwbanknumber", "FaPiaoEntity2DWBankNumber", "请输入银行账户"}};
            List<JsonObject> mine = st.where("Invoices", "User_Id", uid);
            JsonObject inv = mine.isEmpty() ? null : mine.get(0);
            int id = req.getInt("id", 0);
            if (id != 0 && (inv == null || Store.num(inv, "Id") != id)) return ShopServer.error("发票信息不存在");
            boolean empty = true;
            for (String[] f : fields) if (!req.get(f[0], "").trim().isEmpty()) empty = false;
            if (empty) {
                if (inv == null) return ShopServer.error("发票信息不存在");
                st.remove("Invoices", inv);
                return ShopServer.okMessage("删除成功", null);
            }
            for (String[] f : fields) if (req.get(f[0], "").trim().isEmpty()) return ShopServer.error(f[2]);
            if (inv == null) {
                inv = new JsonObject();
                inv.addProperty("User_Id", uid);
                st.add("Invoices", inv);
            }
            for (String[] f : fields) inv.addProperty(f[1], req.get(f[0]).trim());
            return ShopServer.okMessage("保存成功", null);
        });
    }
}
