/*
 * Part of the replacement server (stubs/server, see AladdinServer): the account area. Sign-in is
 * a plain stand-in for an SMS sign-in service: a captcha is a 4-digit code printed as its SMS
 * would deliver it, and the code that signs in becomes the user's token. Profiles start from
 * data/users.json; portraits are kept in memory; the newest release is data/release.json, with
 * its file beside it; the web pages are data/doc/*.html.
 */
package com.solrevo.aladdin.server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class AccountHandler extends ServerHandler {
    private final Random random = new Random();
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> profiles;
    private final Map<String, byte[]> portraits = new ConcurrentHashMap<>();
    private final Map<String, Object> release;

    AccountHandler(AladdinServer server) throws IOException {
        super(server);
        profiles = AladdinServer.GSON.fromJson(AladdinServer.data("users.json"),
                new TypeToken<ConcurrentHashMap<String, Map<String, Object>>>() { }.getType());
        release = AladdinServer.GSON.fromJson(AladdinServer.data("release.json"),
                new TypeToken<ConcurrentHashMap<String, Object>>() { }.getType());
    }

    /** The last code sent to the number and not used yet, as its SMS shows it. */
    public String captcha(String mobile) {
        return captchas.get(mobile);
    }

    /** Publishes a release of that version (its file stays the same). */
    public void release(String version, String description) {
        release.put("version", version);
        release.put("description", description);
    }

    @Override
    protected Object answer(Request request) throws IOException {
        String mobile = request.param("mobile");
        String[] path = request.path.substring(1).split("/", 3);
        switch (path[0] + "/" + path[1]) {
            case "member/captcha":
                if (!mobile.matches("1\\d{10}")) {
                    return status(-1, "手机号码不合法");
                }
                String code = String.format("%04d", random.nextInt(10000));
                captchas.put(mobile, code);
                System.out.println("SMS to " + mobile + ": 您的验证码是" + code);
                return status(0, "验证码已发送");
            case "member/login":
                if (!request.param("code").equals(captchas.get(mobile))) {
                    return status(-1, "验证码错误");
                }
                captchas.remove(mobile);
                server.signIn(mobile, request.param("code"));
                return status(0, "登录成功");
            case "member/info":
                if (!server.signedIn(mobile, request.param("logonvalue"))) {
                    return expired();
                }
                if (!profiles.containsKey(mobile)) {
                    return Reply.text(200, Reply.JSON, "[]");
                }
                Map<String, Object> info = status(0, "");
                info.put("list", Arrays.asList(profiles.get(mobile)));
                return info;
            case "member/nickname":
                return update(request, "userName", request.param("nickname"),
                        request.param("nickname").isEmpty() ? "昵称不能为空" : null);
            case "member/email":
                return update(request, "email", request.param("email"),
                        request.param("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? null : "邮箱格式不正确");
            case "upload/portrait":
                byte[] file = request.files.get("file");
                String name = mobile + "-" + portraits.size() + ".jpg";
                Map<String, Object> answer = update(request, "logoImage", request.base + "upload/files/" + name,
                        file == null || file.length == 0 ? "没有收到图片" : null);
                if (answer.get("status").equals(0)) {
                    portraits.put(name, file);
                    answer.put("url", profiles.get(mobile).get("logoImage"));
                }
                return answer;
            case "upload/files":
                byte[] portrait = portraits.get(path[2]);
                return portrait == null ? null : new Reply(200, "image/jpeg", portrait);
            case "util/version":
                Map<String, Object> version = new LinkedHashMap<>(release);
                version.put("url_download", request.base + "util/download/" + release.get("file"));
                return version;
            case "util/download":
                byte[] apk = release.get("file").equals(path[2]) ? AladdinServer.dataBytes(path[2]) : null;
                return apk == null ? null : new Reply(200, "application/vnd.android.package-archive", apk);
            case "doc/aboutus.html":
            case "doc/clause.html":
                return Reply.text(200, "text/html; charset=utf-8", AladdinServer.data(request.path.substring(1)));
            default:
                return null;
        }
    }

    /** Sets a field of the signed-in user's profile (made on the first change), unless invalid. */
    private Map<String, Object> update(Request request, String field, String value, String invalid) {
        String mobile = request.param("mobile");
        if (!server.signedIn(mobile, request.param("logonvalue"))) {
            return expired();
        }
        if (invalid != null) {
            return status(-1, invalid);
        }
        Map<String, Object> profile = profiles.computeIfAbsent(mobile, m -> newProfile());
        profile.put(field, value);
        return status(0, "修改成功");
    }

    private Map<String, Object> newProfile() {
        Map<String, Object> profile = new ConcurrentHashMap<>();
        profile.put("tid", String.valueOf(1001 + profiles.size()));
        profile.put("yongxintongId", 60001 + profiles.size());
        for (String field : new String[]{"userName", "truename", "englishName", "logoImage", "email"}) {
            profile.put(field, "");
        }
        return profile;
    }
}
