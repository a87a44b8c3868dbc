// Part of the stand-in for the shop's API server (stubs/mall-api): invoice titles, invoice requests and the invoice PDF.
package com.yc.mallapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Tables: invoiceTitles (FaPiaoTitle fields; titleType 0 personal / 1 company, invoiceType 0
 * normal / 1 special), invoices (FaPiaoBean fields plus orderIds; auditStatus 0 waiting, 1 under
 * review, 2 issued, 3 rejected; voided once re-applied). The shop reviews and issues; an issued
 * invoice's PDF is made here from its data at /invoice/ID.pdf (pdfUrl has no scheme: the app puts
 * "https://" before it). An order can be in one live request; paid orders not refunded qualify.
 * The user is the token's; the userId the app also sends is not needed.
 */
public class InvoiceRoutes {
    private static final List<Integer> PAID = Arrays.asList(201, 301, 401, 402, 403, 501);

    private final Store store;

    public InvoiceRoutes(Store store) {
        this.store = store;
    }

    public void register(Router r) {
        r.post("open/invoice/applicableInvoiceList", this::applicableOrders);
        r.post("open/invoice/queryUserInvoiceAudit", this::invoices);
        r.post("open/invoice/openInvoice", this::open);
        r.post("open/invoice/modifyInvoiceAudit", this::modify);
        r.post("open/invoice/cancelledInvoice", this::reApply);
        r.post("open/invoice/deleteInvoiceAudit", this::delete);
        r.post("open/invoice/queryInvoiceTitleList", this::titles);
        r.post("open/invoice/addOrUpdateInvoiceTitle", this::saveTitle);
        r.post("open/invoice/deleteInvoiceTitle", this::deleteTitle);
        r.prefix("GET", "invoice/", this::pdf);
    }

    private boolean invoiced(String orderId) {
        return !store.where("invoices", i -> !Util.bool(i, "deleted") && !Util.bool(i, "voided")
                && Util.strings(i.get("orderIds")).contains(orderId)).isEmpty();
    }

    private List<JsonObject> applicable(long userId) {
        List<JsonObject> list = store.where("orders", o -> Util.number(o, "userId") == userId
                && PAID.contains(Util.integer(o, "orderStatus", 0)) && !invoiced(Util.str(o, "id")));
        list.sort(Comparator.comparing((JsonObject o) -> Util.str(o, "payTime")).reversed());
        return list;
    }

    /**
     * FaPiaoApplyVo: OrderSum of each order that can still be invoiced.
     */
    private Reply applicableOrders(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        List<JsonObject> list = applicable(userId);
        JsonArray data = new JsonArray();
        for (JsonObject o : Util.page(list, req.intParam("page", 1), req.intParam("size", 20))) {
            String id = Util.str(o, "id");
            List<JsonObject> goods = store.where("orderGoods", og -> Util.str(og, "orderId").equals(id));
            JsonObject sum = Util.pick(o, "orderSn", "actualPrice", "confirmTime", "payTime");
            sum.addProperty("orderId", o.get("id").getAsInt());
            if (!goods.isEmpty()) {
                JsonObject first = goods.get(0);
                sum.addProperty("picUrl", Util.str(first, "picUrl"));
                sum.addProperty("goodsName", Util.str(first, "goodsName") + (goods.size() > 1 ? " 等" + goods.size() + "件" : ""));
                sum.addProperty("price", Util.number(first, "price"));
                sum.addProperty("specifications", String.join(" ", Util.strings(first.get("specifications"))));
                sum.addProperty("number", Util.integer(first, "number", 1));
            }
            data.add(sum);
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", list.size());
        out.add("data", data);
        return Reply.ok(out);
    }

    private JsonObject bean(JsonObject invoice, Request req) {
        JsonObject out = invoice.deepCopy();
        out.remove("orderIds");
        out.remove("deleted");
        out.remove("voided");
        if (Util.integer(invoice, "auditStatus", 0) == 2) {
            out.addProperty("pdfUrl", req.base.replaceFirst("^https?://", "") + "/invoice/" + Util.str(invoice, "id") + ".pdf");
        }
        return out;
    }

    /**
     * FaPiaoVo of one tab: auditStatus 0 (waiting and under review), 2 issued, 3 rejected.
     */
    private Reply invoices(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        int status = req.intParam("auditStatus", 0);
        List<JsonObject> list = store.where("invoices", i -> Util.number(i, "userId") == userId && !Util.bool(i, "deleted")
                && (Util.integer(i, "auditStatus", 0) == status || (status == 0 && Util.integer(i, "auditStatus", 0) == 1)));
        list.sort(Comparator.comparing((JsonObject i) -> Util.str(i, "createTime")).thenComparing(i -> Util.number(i, "id")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject i : Util.page(list, req.intParam("page", 1), req.intParam("size", 20))) {
            data.add(bean(i, req));
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", list.size());
        out.add("data", data);
        return Reply.ok(out);
    }

    private JsonObject ownTitle(long userId, String id) {
        JsonObject t = store.find("invoiceTitles", id);
        return t == null || Util.number(t, "userId") != userId || Util.bool(t, "deleted") ? null : t;
    }

    private JsonObject ownInvoice(long userId, String id) {
        JsonObject i = store.find("invoices", id);
        return i == null || Util.number(i, "userId") != userId || Util.bool(i, "deleted") ? null : i;
    }

    private String contactError(Request req) {
        if (!req.param("mobile").matches("1\\d{10}")) {
            return "请填写正确的手机号";
        }
        return req.param("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? null : "请填写正确的邮箱";
    }

    /**
     * Copies the title's fields into the invoice request.
     */
    private void applyTitle(JsonObject invoice, JsonObject title, Request req) {
        invoice.addProperty("invoiceTitleId", title.get("id").getAsInt());
        invoice.addProperty("invoiceTitle", Util.str(title, "invoiceTitle"));
        invoice.addProperty("titleType", Util.integer(title, "titleType", 0));
        invoice.addProperty("invoiceType", Util.integer(title, "invoiceType", 0));
        invoice.addProperty("unifySocialCreditCode", Util.str(title, "unifySocialCreditCode"));
        invoice.addProperty("mobile", req.param("mobile"));
        invoice.addProperty("email", req.param("email"));
    }

    private JsonObject newInvoice(long userId) {
        long id = store.nextId("invoices");
        JsonObject invoice = new JsonObject();
        invoice.addProperty("id", id);
        invoice.addProperty("userId", userId);
        invoice.addProperty("invoiceAuditSn", "FP" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%05d", id));
        invoice.addProperty("invoiceMaterial", 0);
        invoice.addProperty("auditStatus", 0);
        invoice.addProperty("rejectReason", "");
        invoice.addProperty("isReset", 0);
        invoice.addProperty("createTime", Util.now());
        return invoice;
    }

    private Reply open(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        JsonObject title = ownTitle(userId, req.param("invoiceTitleId"));
        if (title == null) {
            return Reply.fail(402, "请选择发票抬头");
        }
        String error = contactError(req);
        if (error != null) {
            return Reply.fail(402, error);
        }
        List<String> allowed = new ArrayList<>();
        for (JsonObject o : applicable(userId)) {
            allowed.add(Util.str(o, "id"));
        }
        JsonArray orderIds = new JsonArray();
        double money = 0;
        for (String id : req.param("orderIds").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            if (!allowed.contains(id.trim())) {
                return Reply.fail(402, "订单不可开票");
            }
            orderIds.add(id.trim());
            money += Util.number(store.find("orders", id.trim()), "actualPrice");
        }
        if (orderIds.size() == 0) {
            return Reply.fail(402, "请至少选择一个订单");
        }
        JsonObject invoice = newInvoice(userId);
        applyTitle(invoice, title, req);
        invoice.add("orderIds", orderIds);
        invoice.addProperty("invoiceMoney", OrderRoutes.round(money));
        store.add("invoices", invoice);
        return Reply.ok(new JsonPrimitive(Util.str(invoice, "invoiceAuditSn")));
    }

    /**
     * A rejected request with a new title / contact goes back to waiting.
     */
    private Reply modify(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        JsonObject invoice = ownInvoice(userId, req.param("invoiceAuditId"));
        JsonObject title = ownTitle(userId, req.param("invoiceTitleId"));
        if (invoice == null || Util.integer(invoice, "auditStatus", 0) != 3) {
            return Reply.fail(402, "该发票申请不能修改");
        }
        if (title == null) {
            return Reply.fail(402, "请选择发票抬头");
        }
        String error = contactError(req);
        if (error != null) {
            return Reply.fail(402, error);
        }
        applyTitle(invoice, title, req);
        invoice.addProperty("auditStatus", 0);
        invoice.addProperty("rejectReason", "");
        return Reply.ok(invoice.get("id").deepCopy());
    }

    /**
     * Voids an issued invoice and asks again for its orders, once per invoice.
     */
    private Reply reApply(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        JsonObject old = ownInvoice(userId, req.param("invoiceAuditId"));
        JsonObject title = ownTitle(userId, req.param("invoiceTitleId"));
        if (old == null || Util.integer(old, "auditStatus", 0) != 2 || Util.integer(old, "isReset", 0) == 1) {
            return Reply.fail(402, "该发票不能重开");
        }
        if (title == null) {
            return Reply.fail(402, "请选择发票抬头");
        }
        String error = contactError(req);
        if (error != null) {
            return Reply.fail(402, error);
        }
        old.addProperty("isReset", 1);
        old.addProperty("voided", true);
        JsonObject invoice = newInvoice(userId);
        applyTitle(invoice, title, req);
        invoice.add("orderIds", old.get("orderIds").deepCopy());
        invoice.addProperty("invoiceMoney", Util.number(old, "invoiceMoney"));
        invoice.addProperty("isReset", 1);
        store.add("invoices", invoice);
        return Reply.ok(invoice.get("id").deepCopy());
    }

    private Reply delete(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        JsonObject invoice = ownInvoice(userId, req.param("invoiceAuditId"));
        if (invoice == null || (Util.integer(invoice, "auditStatus", 0) != 3 && Util.integer(invoice, "auditStatus", 0) != 0)) {
            return Reply.fail(402, "该发票申请不能删除");
        }
        invoice.addProperty("deleted", true);
        return Reply.ok(invoice.get("id").deepCopy());
    }

    private Reply titles(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        JsonArray list = new JsonArray();
        for (JsonObject t : store.where("invoiceTitles", t -> Util.number(t, "userId") == userId && !Util.bool(t, "deleted"))) {
            list.add(Util.pick(t, "id", "userId", "invoiceType", "titleType", "unifySocialCreditCode", "invoiceTitle"));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return Reply.ok(out);
    }

    /**
     * New title, or an update when invoiceTitleId is given. A company title needs its tax number.
     */
    private Reply saveTitle(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        String name = req.param("invoiceTitle").trim();
        int titleType = req.intParam("titleType", 0);
        String code = req.param("unifySocialCreditCode").trim();
        if (name.isEmpty()) {
            return Reply.fail(402, "请填写发票抬头");
        }
        if (titleType == 1 && !code.matches("[0-9A-Z]{15,20}")) {
            return Reply.fail(402, "请填写正确的税号");
        }
        JsonObject title;
        if (!req.param("invoiceTitleId").isEmpty()) {
            title = ownTitle(userId, req.param("invoiceTitleId"));
            if (title == null) {
                return Reply.fail(402, "发票抬头不存在");
            }
        } else {
            title = new JsonObject();
            title.addProperty("id", store.nextId("invoiceTitles"));
            title.addProperty("userId", userId);
            store.add("invoiceTitles", title);
        }
        title.addProperty("invoiceTitle", name);
        title.addProperty("titleType", titleType);
        title.addProperty("invoiceType", titleType == 0 ? 0 : req.intParam("invoiceType", 0));
        title.addProperty("unifySocialCreditCode", titleType == 0 ? "" : code);
        return Reply.ok(new JsonPrimitive(Util.str(title, "id")));
    }

    private Reply deleteTitle(Request req) {
        long userId = req.userId();
        if (userId == 0) {
            return Reply.notLogin();
        }
        JsonObject title = ownTitle(userId, req.param("invoiceTitleId"));
        if (title == null) {
            return Reply.fail(402, "发票抬头不存在");
        }
        title.addProperty("deleted", true);
        return Reply.ok(title.get("id").deepCopy());
    }

    /**
     * The PDF of an issued invoice (no login: the app's PDF viewer downloads it by itself).
     */
    private Reply pdf(Request req) {
        String id = req.path.substring("invoice/".length()).replace(".pdf", "");
        JsonObject invoice = store.find("invoices", id);
        if (invoice == null || Util.bool(invoice, "deleted") || Util.integer(invoice, "auditStatus", 0) != 2) {
            return Reply.status(404, "no invoice: " + id);
        }
        List<String> lines = new ArrayList<>();
        lines.add("ELECTRONIC INVOICE");
        lines.add("No. " + Util.str(invoice, "invoiceAuditSn"));
        lines.add("Date: " + Util.str(invoice, "createTime"));
        lines.add("Amount: CNY " + String.format("%.2f", Util.number(invoice, "invoiceMoney")));
        lines.add("Tax No.: " + (Util.str(invoice, "unifySocialCreditCode").isEmpty() ? "-" : Util.str(invoice, "unifySocialCreditCode")));
        lines.add("Orders: " + String.join(", ", Util.strings(invoice.get("orderIds"))));
        return Reply.file("application/pdf", Pdf.text(lines));
    }
}
