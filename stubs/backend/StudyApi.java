package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cn.mellavan.common.constant.SystemConfig;

/** Study calls of the stand-in: rosters, course progress, course details, progress saves and chapter PDFs. */
public final class StudyApi {

    public static void register(StandInServer s) {
        Store st = s.store();
        s.route(SystemConfig.URL.STAFF_STUDY_LIST, r -> {
            Sessions.user(s, r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject staff : st.table("study_staff")) {
                if (!staff.get("coursestype").getAsString().equals(r.param("coursestype"))) continue;
                int done = 0, all = 0;
                for (JsonObject c : st.table("courses")) {
                    if (!c.get("coursestype").equals(staff.get("coursestype"))) continue;
                    all++;
                    if (percent(st, staff.get("staffcard").getAsString(), c) >= 100) done++;
                }
                JsonObject row = staff.deepCopy();
                row.addProperty("progress", "已完成 " + done + "/" + all);
                rows.add(row);
            }
            return page(r, rows);
        });
        s.route("http://training.example/weix/public/userApi/checkEnterStudyApi.xhtml", r -> page(r, st.table("training_staff")));
        s.route(SystemConfig.URL.STUDY_LIST, r -> {
            Sessions.user(s, r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.table("courses")) {
                float p = percent(st, r.param("staffcard"), c);
                String status = p <= 0 ? "3" : p >= 100 ? "2" : "1";
                if (!c.get("coursestype").getAsString().equals(r.param("coursestype"))
                        || !empty(r.param("progresstype")) && !status.equals(r.param("progresstype"))
                        || !empty(r.param("searchtype")) && !c.get("searchtype").getAsString().equals(r.param("searchtype"))
                        || !c.get("title").getAsString().contains(r.param("title").trim())) continue;
                JsonObject row = c.deepCopy();
                row.add("courseid", c.get("id"));
                row.addProperty("coursehourAll", hours(st, r.param("staffcard"), c)[1]);
                row.addProperty("percent", p);
                rows.add(row);
            }
            JsonObject o = page(r, rows);
            o.addProperty("total", rows.size());
            return o;
        });
        s.route(SystemConfig.URL.VIDEO_STUDY_DETAIL, r -> {
            Sessions.user(s, r);
            JsonObject o = Envelope.ok(), c = st.find("courses", "id", r.param("courseid"));
            if (c == null) return o;
            String card = r.param("staffcard");
            JsonObject rec = null;
            for (JsonObject x : st.table("study_records"))
                if (x.get("staffcard").getAsString().equals(card) && x.get("courseid").equals(c.get("id"))) rec = x;
            if (rec == null) {
                rec = new JsonObject();
                rec.addProperty("staffcard", card);
                rec.add("courseid", c.get("id"));
                st.insert("study_records", rec);
            }
            JsonObject data = c.deepCopy();
            data.addProperty("coursehour", hours(st, card, c)[1]);
            JsonArray list = new JsonArray();
            for (JsonObject d : details(st, c)) {
                JsonObject row = d.deepCopy(), p = progress(st, card, d);
                int h = p == null ? 0 : p.get("coursehour").getAsInt(), all = d.get("coursehourAll").getAsInt();
                row.addProperty("coursehour", h);
                row.addProperty("percent", String.valueOf(h * 100 / all));
                row.addProperty("pagenum", p == null ? 0 : p.get("pagenum").getAsInt());
                row.addProperty("staffcreated", p == null ? "" : p.get("staffcreated").getAsString());
                list.add(row);
            }
            data.add("detailList", list);
            o.add("data", data);
            o.add("studystaffid", rec.get("id"));
            return o;
        });
        s.route(SystemConfig.URL.STUDY_PROGRESS_SAVE, r -> {
            Sessions.user(s, r);
            JsonObject rec = st.find("study_records", "id", r.param("studystaffid"));
            JsonObject d = st.find("course_details", "id", r.param("coursedetailid"));
            JsonObject o = Envelope.ok();
            o.addProperty("success", rec != null && d != null);
            o.addProperty("code", rec != null && d != null ? "200" : "404");
            if (rec == null || d == null) return o;
            String card = rec.get("staffcard").getAsString();
            JsonObject p = progress(st, card, d);
            if (p == null) {
                p = new JsonObject();
                p.addProperty("staffcard", card);
                p.add("coursedetailid", d.get("id"));
                p.addProperty("coursehour", 0);
                p.addProperty("pagenum", 0);
                st.insert("study_progress", p);
            }
            int all = d.get("coursehourAll").getAsInt(), h = p.get("coursehour").getAsInt();
            if (empty(r.param("coursehour"))) {
                // 图文章节：读到的页数即学习量
                int page = Integer.parseInt(r.param("pagenum"));
                p.addProperty("pagenum", page);
                p.addProperty("coursehour", Math.max(h, Math.min(all, page + 1)));
            } else {
                p.addProperty("coursehour", Math.min(all, h + Integer.parseInt(r.param("coursehour"))));
            }
            p.addProperty("staffcreated", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return o;
        });
        for (JsonObject d : st.table("course_details"))
            if (d.get("path").getAsString().endsWith(".pdf")) {
                String pdf = pdf(d.get("pagenumAll").getAsInt());
                s.route(d.get("path").getAsString(), r -> pdf);
            }
    }

    /** {studied, total} seconds (pages for image-text chapters) of the course for the staff card. */
    private static int[] hours(Store st, String card, JsonObject c) {
        int[] h = new int[2];
        for (JsonObject d : details(st, c)) {
            JsonObject p = progress(st, card, d);
            h[0] += p == null ? 0 : p.get("coursehour").getAsInt();
            h[1] += d.get("coursehourAll").getAsInt();
        }
        return h;
    }

    private static float percent(Store st, String card, JsonObject c) {
        int[] h = hours(st, card, c);
        return h[1] == 0 ? 0 : h[0] * 100f / h[1];
    }

    private static List<JsonObject> details(Store st, JsonObject c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : st.table("course_details")) if (d.get("courseid").equals(c.get("id"))) list.add(d);
        return list;
    }

    private static JsonObject progress(Store st, String card, JsonObject d) {
        for (JsonObject p : st.table("study_progress"))
            if (p.get("staffcard").getAsString().equals(card) && p.get("coursedetailid").equals(d.get("id"))) return p;
        return null;
    }

    /** {"rows": [...]} of page "page" (1-based) of "rows" rows; all rows when no page is asked. */
    private static JsonObject page(Request r, List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        int size = empty(r.param("rows")) ? rows.size() : Integer.parseInt(r.param("rows"));
        int from = empty(r.param("page")) ? 0 : (Integer.parseInt(r.param("page")) - 1) * size;
        for (int i = from; i < Math.min(rows.size(), from + size); i++) a.add(rows.get(i));
        JsonObject o = Envelope.ok();
        o.add("rows", a);
        return o;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** A real PDF of blank pages, in plain text. */
    static String pdf(int pages) {
        List<String> objs = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) kids.append(3 + i).append(" 0 R ");
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        for (int i = 0; i < pages; i++) objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >>");
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.size(); i++) {
            offsets.add(b.length());
            b.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) b.append(String.format("%010d 00000 n \n", off));
        b.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString();
    }
}
