package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import cn.mellavan.common.constant.SystemConfig;

/** Stands in for the back end's online-exam calls: exam list, examinees, paper, grading, result, question detail, practice. */
final class ExamApi {
    private static final int PASS_SCORE = 60;

    static void register(final StandInServer s) {
        final Store db = s.store();
        s.route(SystemConfig.URL.ONLINE_TEST, r -> {
            String uid = Sessions.user(s, r).get("id").getAsString();
            String status = r.param("examstatus"), pass = r.param("ispass");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : db.table("exams"))
                if (uid.equals(str(e, "userid")) && (status.isEmpty() || status.equals(str(e, "examstatus")))
                        && (pass.isEmpty() || pass.equals(str(e, "ispass")))) rows.add(e);
            int rowsPerPage = Integer.parseInt(r.param("rows")), from = (Integer.parseInt(r.param("page")) - 1) * rowsPerPage;
            JsonObject o = Envelope.ok();
            o.add("dataList", array(rows.subList(Math.min(from, rows.size()), Math.min(from + rowsPerPage, rows.size()))));
            return o;
        });
        s.route(SystemConfig.URL.Test_PEOPLE, r -> {
            String uid = Sessions.user(s, r).get("id").getAsString();
            JsonArray list = new JsonArray();
            for (JsonObject p : db.table("examinees")) if (uid.equals(str(p, "userid"))) list.add(p);
            JsonObject o = Envelope.ok();
            o.add("dataList", list);
            return o;
        });
        s.route(SystemConfig.URL.ACTION_TEST, r -> {
            JsonObject exam = exam(s, r);
            if (exam == null || !"0".equals(str(exam, "examstatus"))) return Envelope.fail("没有待考的试卷");
            exam.addProperty("examername", r.param("inName"));
            exam.addProperty("picPath", r.param("picPath"));
            JsonArray sections = new JsonArray();
            for (JsonObject sec : db.table("examsections")) {
                JsonObject out = sec.deepCopy();
                JsonArray ques = new JsonArray();
                for (JsonObject q : questions(db, str(sec, "qtype"))) {
                    JsonObject item = new JsonObject();
                    item.add("id", q.get("id"));
                    item.add("questionstem", q.get("questionstem"));
                    if (q.has("counter")) item.add("counter", q.get("counter"));
                    else item.add("rightanswers", q.get("answer"));
                    ques.add(item);
                }
                out.add("quesList", ques);
                sections.add(out);
            }
            JsonObject o = Envelope.ok();
            o.add("dataList", sections);
            return o;
        });
        s.route(SystemConfig.URL.TEST_SUBMIT, r -> {
            JsonObject exam = exam(s, r);
            if (exam == null || !"0".equals(str(exam, "examstatus"))) return Envelope.fail("该试卷已交卷");
            JsonArray given = new JsonParser().parse(r.param("dataJson")).getAsJsonArray();
            int score = 0;
            for (JsonObject sec : db.table("examsections")) {
                int no = 0;
                for (JsonObject q : questions(db, str(sec, "qtype"))) {
                    String answer = "";
                    for (JsonElement g : given)
                        if (str(q, "id").equals(str(g.getAsJsonObject(), "questionid"))) answer = str(g.getAsJsonObject(), "useranswer");
                    boolean right = answer.equals(str(q, "answer"));
                    if (right) score += sec.get("point").getAsInt();
                    JsonObject a = new JsonObject();
                    a.add("examid", exam.get("id"));
                    a.add("questionid", q.get("id"));
                    a.addProperty("questionno", ++no);
                    a.add("qtype", q.get("qtype"));
                    a.addProperty("useranswer", answer);
                    a.addProperty("resultflag", right);
                    db.insert("examanswers", a);
                }
            }
            exam.addProperty("examstatus", "1");
            exam.addProperty("ispass", score >= PASS_SCORE ? "1" : "0");
            exam.addProperty("exametime", r.param("examendtimestr"));
            exam.addProperty("zipai", r.param("zipai"));
            JsonObject o = Envelope.ok();
            o.addProperty("errMessage", "交卷成功，得分" + score + "分");
            return o;
        });
        s.route(SystemConfig.URL.Test_RESULT, r -> {
            JsonObject exam = exam(s, r);
            if (exam == null || !"1".equals(str(exam, "examstatus"))) return Envelope.fail("没有考试成绩");
            int score = 0, total = 0, right = 0;
            JsonArray quesList = new JsonArray();
            for (JsonObject sec : db.table("examsections")) {
                JsonObject group = new JsonObject();
                JsonArray subs = new JsonArray();
                int n = 0, ok = 0;
                for (JsonObject a : db.table("examanswers"))
                    if (str(a, "examid").equals(str(exam, "id")) && str(a, "qtype").equals(str(sec, "qtype"))) {
                        subs.add(a);
                        n++;
                        if (a.get("resultflag").getAsBoolean()) ok++;
                    }
                score += ok * sec.get("point").getAsInt();
                total += n;
                right += ok;
                group.add("qtype", sec.get("qtype"));
                group.addProperty("totalnum", n);
                group.addProperty("rightnum", ok);
                group.add("subList", subs);
                quesList.add(group);
            }
            JsonObject result = new JsonObject();
            result.add("id", exam.get("id"));
            result.add("examername", exam.get("examername"));
            result.add("entname", exam.get("entname"));
            result.add("ispass", exam.get("ispass"));
            result.addProperty("score", score);
            result.addProperty("totalnum", total);
            result.addProperty("rightnum", right);
            JsonObject o = Envelope.ok();
            o.add("resultObj", result);
            o.add("quesList", quesList);
            return o;
        });
        s.route(SystemConfig.URL.TEST_PARTICULARS, r -> {
            Sessions.user(s, r);
            JsonObject a = db.find("examanswers", "id", r.param("quesId"));
            if (a == null) return Envelope.fail("没有该题");
            JsonObject q = db.find("examquestions", "id", str(a, "questionid"));
            JsonObject d = new JsonObject();
            d.add("id", a.get("id"));
            d.add("questionno", a.get("questionno"));
            d.add("questiontype", db.find("examsections", "qtype", str(q, "qtype")).get("questiontypename"));
            d.add("questionstem", q.get("questionstem"));
            d.add("counter", q.get("counter"));
            d.add("rightanswer", q.get("answer"));
            d.add("useranswer", a.get("useranswer"));
            JsonObject o = Envelope.ok();
            o.add("dataObj", d);
            return o;
        });
        // practice: true/false and single choice, numbered from 1 across the whole set
        s.route(SystemConfig.URL.ONLINE_EXERCISE, r -> {
            Sessions.user(s, r);
            JsonArray groups = new JsonArray();
            int num = 0;
            for (JsonObject sec : db.table("examsections")) {
                if ("3".equals(str(sec, "qtype"))) continue;
                JsonArray ques = new JsonArray();
                for (JsonObject q : questions(db, str(sec, "qtype"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("num", ++num);
                    item.addProperty("title", "." + str(q, "questionstem"));
                    String[] tabs = {"正确", "错误", "", ""};
                    if (q.has("counter")) {
                        JsonObject opts = new JsonParser().parse(str(q, "counter")).getAsJsonObject();
                        for (int i = 0; i < 4; i++) tabs[i] = str(opts.getAsJsonObject("counter" + "ABCD".charAt(i)), "counter");
                    }
                    for (int i = 0; i < 4; i++) item.addProperty("tab" + (i + 1), tabs[i]);
                    item.addProperty("reslut", q.has("counter") ? tabs["ABCD".indexOf(str(q, "answer"))] : str(q, "answer"));
                    ques.add(item);
                }
                JsonObject group = new JsonObject();
                group.add("questiontypename", sec.get("questiontypename"));
                group.add("quesList", ques);
                groups.add(group);
            }
            JsonObject o = Envelope.ok();
            o.add("dataList", groups);
            return o;
        });
    }

    /** The signed-in user's exam named by spexampaperId, or null. */
    private static JsonObject exam(StandInServer s, Request r) throws Exception {
        String uid = Sessions.user(s, r).get("id").getAsString();
        JsonObject e = s.store().find("exams", "id", r.param("spexampaperId"));
        return e != null && uid.equals(str(e, "userid")) ? e : null;
    }

    private static List<JsonObject> questions(Store db, String qtype) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : db.table("examquestions")) if (qtype.equals(str(q, "qtype"))) list.add(q);
        return list;
    }

    private static String str(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) a.add(row);
        return a;
    }
}
