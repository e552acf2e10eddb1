/*
 * Maps operation names to handlers for accounts, sign-in, sessions, handles, configuration, push
 * consent and synthetic tests. Each handler reads its request through the Call and reads or
 * changes the shared State: accounts, profiles, SSO, access, play and push tokens, and the seed
 * configuration. It then returns nested maps built with Json.o, each tagged with a __typename. The
 * sign-in handlers (login, SSO login, profile switch, access check) issue access tokens through
 * State.issueAccess and report them with c.issued. Most failures come back as typed failure
 * objects rather than exceptions. GameOps also calls account and publicIdentity to build its
 * shapes.
 */
package com.netflix.nfgsdk.stub.server;

import com.netflix.nfgsdk.stub.server.State.Account;
import com.netflix.nfgsdk.stub.server.State.Profile;
import com.netflix.nfgsdk.stub.server.State.Session;
import com.netflix.nfgsdk.stub.server.StubServer.Call;
import com.netflix.nfgsdk.stub.server.StubServer.Fail;
import com.netflix.nfgsdk.stub.server.StubServer.Op;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import static com.netflix.nfgsdk.stub.server.Json.o;
import static com.netflix.nfgsdk.stub.server.State.list;
import static com.netflix.nfgsdk.stub.server.State.map;
import static com.netflix.nfgsdk.stub.server.State.maps;

/**
 * Stand-in back end: account, sign-in, token, handle, configuration, push and synthetic-test
 * operations.
 */
final class AccountOps {
    private AccountOps() {}

    static void register(Map<String, Op> ops) {
        ops.put("NgpLoginConfiguration", AccountOps::loginConfiguration);
        ops.put("NgpLogin", AccountOps::login);
        ops.put("NgpSSOLogin", AccountOps::ssoLogin);
        ops.put("NgpCreateSSOToken", c -> {
            Session w = c.who();
            if (w == null) throw new Fail("UNAUTHENTICATED", "no signed-in account");
            return o("createSSOToken", newSso(c.st, w));
        });
        ops.put("NgpRenewSSOToken", AccountOps::renewSso);
        ops.put("ProfileSwitch", AccountOps::profileSwitch);
        ops.put("RefreshAccount", c -> o("account", account(c, c.account())));
        ops.put("NgpLogout", c -> {
            Session w = c.who();
            Object r = w == null ? o("__typename", "NGPLogoutFailure", "reason", "NOT_SIGNED_IN")
                    : o("__typename", "NGPLogoutSuccess", "message", "ended " + c.st.signOut(w.account()) + " session(s)");
            return o("ngpLogout", r);
        });
        ops.put("NgpCheckAccess", AccountOps::checkAccess);
        ops.put("NgpSdkConfig", AccountOps::sdkConfig);
        ops.put("upiHandleAvailability", c -> {
            String h = c.str("handle");
            Session w = c.who();
            String[] bad = handleProblem(c.st, h, w == null ? null : w.profile());
            return o("upiHandleAvailability", bad == null
                    ? o("__typename", "UPIHandleAvailable", "localizedDescription", loc(h + " is available"))
                    : o("__typename", "UPIHandleUnavailableError", "alert", alert(bad)));
        });
        ops.put("upiSetHandle", c -> {
            String h = c.str("handle");
            Profile p = c.profile();
            String[] bad = handleProblem(c.st, h, p);
            if (bad != null) return o("upiSetHandle", o("__typename", bad[0], "alert", alert(bad)));
            p.handle = h;
            return o("upiSetHandle", o("__typename", "UPISetHandleSuccess", "handle", o("__typename", "UPIHandle", "fullHandle", h)));
        });
        ops.put("NgpPublicUsers", AccountOps::publicUsers);
        ops.put("createAutoLoginToken", c -> {
            Profile p = c.profile();
            String t = State.token("autologin");
            c.st.autoLoginTokens.put(t, p.guid + " " + c.str("tokenScope"));
            return o("createAutoLoginToken", t);
        });
        ops.put("NgpRegisterPushConsent", c -> {
            c.st.pushTokens.put(c.str("pushDeviceToken"), c.str("appVersion"));
            return o("registerPushConsent", o("__typename", "RegisterPushConsentResponse", "infos", List.of(o("success", true))));
        });
        ops.put("NgpRevokePushConsent", c -> {
            boolean had = c.st.pushTokens.remove(c.str("pushDeviceToken")) != null;
            return o("revokePushConsent", o("__typename", "RevokePushConsentResponse", "infos", List.of(o("success", had))));
        });
        ops.put("AllocateSyntheticTests", AccountOps::synthetic);
    }

    static Map<String, Object> loc(String value) {
        return o("__typename", "NGPLocalizedString", "value", value);
    }

    // ---- account and profile shapes (fragments accountFields / profileFields)

    static Map<String, Object> account(Call c, Account a) {
        List<Object> ps = new ArrayList<>();
        for (Profile p : a.profiles) ps.add(profile(c, p));
        return o("__typename", "Account", "ownerGuid", a.ownerGuid, "profiles", ps);
    }

    private static Map<String, Object> profile(Call c, Profile p) {
        String dim = c.opt("avatarDimension");
        String size = dim == null ? "" : dim.replaceAll("\\D", "");
        List<?> langs = list(c.var("supportedLanguages"));
        Map<String, Object> hc = map(c.st.seed.get("handleConfiguration"));
        Object config = p.kids ? o("__typename", "FeatureUnavailable", "reason", "kids profile")
                : hc.isEmpty() ? o("__typename", "UPIConfiguration", "handleConfiguration",
                        o("__typename", "FeatureConfigurationUnavailable", "reason", "no handle configuration"))
                : o("__typename", "UPIConfiguration", "handleConfiguration", o("__typename", "UPIHandleConfiguration",
                        "handleMinLength", hc.get("handleMinLength"), "handleMaxLength", hc.get("handleMaxLength"),
                        "handlePattern", hc.get("handlePattern"), "isHandleRequired", Boolean.TRUE.equals(hc.get("isHandleRequired"))));
        return o("__typename", "Profile", "guid", p.guid, "userId", p.userId, "name", p.name,
                "isAccountOwner", p.guid.equals(p.account.ownerGuid), "isKids", p.kids, "isPinLocked", p.pin != null,
                "primaryLanguage", p.language, "avatar", p.avatar == null ? null : o("url", p.avatar.replace("{size}", size)),
                "publicIdentity", o("handle", p.handle == null ? null : o("fullHandle", p.handle)),
                "publicIdentityConfiguration", config,
                "ngpPlayer", o("id", p.playerId, "languageSelectedForGame", language(langs, p.language, true),
                        "languageSelectedForNetflixUI", language(langs, p.language, false)));
    }

    /** The supported language that matches the profile's (exactly, else by base language). */
    private static String language(List<?> supported, String lang, boolean game) {
        for (Object l : supported) if (lang.equalsIgnoreCase(l.toString())) return l.toString();
        String base = lang.split("[-_]")[0];
        for (Object l : supported) if (l.toString().split("[-_]")[0].equalsIgnoreCase(base)) return l.toString();
        return game && !supported.isEmpty() ? supported.get(0).toString() : lang;
    }

    // ---- sign-in

    private static Object loginConfiguration(Call c) {
        Map<String, Object> cfg = map(c.st.seed.get("loginConfiguration"));
        List<Object> countries = new ArrayList<>();
        for (Map<String, Object> k : maps(c.st.seed.get("countries")))
            countries.add(o("phoneCodePrefix", k.get("phoneCodePrefix"), "code", k.get("code"), "name", loc((String) k.get("name"))));
        Map<String, Object> out = new LinkedHashMap<>(cfg);
        out.remove("maxFailedLogins");
        out.put("flowKey", UUID.randomUUID().toString());
        return o("ngpLoginConfiguration", out, "countries", countries);
    }

    private static Object login(Call c) {
        Map<String, Object> cred = map(c.var("credentials"));
        String id = String.valueOf(cred.get("userLoginId")).trim();
        boolean phone = id.matches("\\+?[\\d ()-]+");
        String wanted = phone ? phoneNumber(c, id, (String) cred.get("countryCode")) : id;
        Account a = null;
        for (Account x : c.st.accounts)
            if (phone ? x.phone != null && wanted.equals(x.phone.replaceAll("[^+\\d]", "")) : id.equalsIgnoreCase(x.email)) a = x;
        String cause = null;
        if (a == null) cause = phone ? "INCORRECT_PHONE_NUMBER" : "INCORRECT_USER_LOGIN_ID";
        else if (a.failedLogins >= State.num(map(c.st.seed.get("loginConfiguration")).get("maxFailedLogins"), 5)) cause = "THROTTLING";
        else if (!a.password.equals(cred.get("password"))) {
            a.failedLogins++;
            cause = "INCORRECT_PASSWORD";
        } else if (!a.active) cause = "INACTIVE_SUBSCRIPTION";
        if (cause != null) return o("ngpLogin", o("__typename", "LoginFailure", "cause", cause));
        a.failedLogins = 0;
        c.issued(c.st.issueAccess(a, null));
        return o("ngpLogin", o("__typename", "LoginSuccess", "account", account(c, a)));
    }

    /** "+<digits>" as typed, or the country's phone code prefix (sent as the code or the prefix) followed by the digits. */
    private static String phoneNumber(Call c, String id, String country) {
        String digits = id.replaceAll("\\D", "");
        if (id.startsWith("+")) return "+" + digits;
        for (Map<String, Object> k : maps(c.st.seed.get("countries")))
            if (k.get("code").equals(country) || k.get("phoneCodePrefix").equals(country)) return k.get("phoneCodePrefix") + digits;
        return "+" + digits;
    }

    private static Object ssoLogin(Call c) {
        Session s = c.st.ssoTokens.get(c.str("ssoToken"));
        String cause = s == null || s.expiresAt() < System.currentTimeMillis() ? "TOKEN_INVALID"
                : !s.account().active ? "INELIGIBLE" : null;
        if (cause != null)
            return o("ngpSSOLogin", o("__typename", "NGPSSOLoginFailure", "cause", cause, "localizedString", loc("single sign-on failed: " + cause)));
        c.issued(c.st.issueAccess(s.account(), s.profile()));
        return o("ngpSSOLogin", o("__typename", "NGPSSOLoginSuccess", "account", account(c, s.account())));
    }

    private static String newSso(State st, Session w) {
        String t = State.token("sso");
        long ttl = State.num(st.seed.get("ssoTokenTtlSeconds"), 86400) * 1000L;
        st.ssoTokens.put(t, new Session(w.account(), w.profile(), System.currentTimeMillis() + ttl));
        return t;
    }

    private static Object renewSso(Call c) {
        Session s = c.st.ssoTokens.remove(c.str("ssoToken"));
        Object r = s == null ? o("__typename", "SSOTokenNotRenewed", "reason", "TOKEN_INVALID")
                : s.expiresAt() < System.currentTimeMillis() ? o("__typename", "SSOTokenNotRenewed", "reason", "TOKEN_EXPIRED")
                : o("__typename", "SSOTokenRenewed", "ssoToken", newSso(c.st, s));
        return o("renewSSOToken", r);
    }

    private static Object profileSwitch(Call c) {
        Session w = c.who();
        Profile p = c.st.profiles.get(c.str("profileGuid"));
        String pin = c.opt("profileAccessPin");
        String reason = w == null ? "PASSPORT_NOT_AVAILABLE"
                : p == null ? "PROFILE_DELETED"
                : p.account != w.account() ? "AUTHORIZATION_FAILURE"
                : p.pin != null && pin == null ? "PROFILE_ACCESS_PIN_NOT_SUPPLIED"
                : p.pin != null && !p.pin.equals(pin) ? "PROFILE_ACCESS_PIN_INCORRECT" : null;
        if (reason != null)
            return o("ngpProfileSwitch", o("__typename", "NGPProfileSwitchFailure", "reason", reason, "localizedString", loc("profile switch failed: " + reason)));
        if (c.bearer != null) c.st.accessTokens.remove(c.bearer);
        String token = c.st.issueAccess(p.account, p);
        c.issued(token);
        String loggingId = UUID.nameUUIDFromBytes(("logging " + p.guid).getBytes(StandardCharsets.UTF_8)).toString();
        return o("ngpProfileSwitch", o("__typename", "NGPProfileSwitchSuccess", "accessToken", o("token", token),
                "ngpProfile", o("id", p.guid, "loggingId", loggingId), "ngpAuthenticatedUser", o("id", p.userId)));
    }

    /** Renews the gamer access token and hands out a play token within the account's play slots. */
    private static Object checkAccess(Call c) {
        String t = c.opt("gamerAccessToken");
        if (t == null) t = c.bearer;
        Session s = t == null ? null : c.st.accessTokens.get(t);
        String action = s == null ? "FORCE_LOGOUT" : s.profile() == null ? "PROFILE_RESELECTION_REQUIRED"
                : !s.account().active ? "NEEDS_SIGNUP" : null;
        if (action != null)
            return o("ngpCheckAccess", o("__typename", "NGPAccessDeniedError", "action", action, "localizedString", loc("access denied: " + action)));
        c.st.accessTokens.remove(t);
        String renewed = c.st.issueAccess(s.account(), s.profile());
        c.issued(renewed);
        String play = c.opt("ngpToken");
        Object limits;
        if (play != null && c.st.playTokens.get(play) == s.profile()) {
            limits = o("__typename", "NGPLimits", "ngpToken", play);
        } else if (c.st.playTokens.values().stream().filter(p -> p.account == s.account()).count() >= s.account().playSlots) {
            limits = o("__typename", "NGPLimitsExceededError", "reason", "ONLINE_SLOTS_EXCEEDED",
                    "localizedString", loc("all " + s.account().playSlots + " play slots are in use"));
        } else {
            play = State.token("play");
            c.st.playTokens.put(play, s.profile());
            limits = o("__typename", "NGPLimits", "ngpToken", play);
        }
        return o("ngpCheckAccess", o("__typename", "NGPAccess", "renewedAccessToken", o("token", renewed), "limits", limits));
    }

    // ---- configuration

    /** The seed's flags, with each override whose "when" fields all equal the device's params. */
    private static Object sdkConfig(Call c) {
        Map<String, Object> cfg = new LinkedHashMap<>(map(c.st.seed.get("sdkConfig")));
        Map<String, Object> device = map(map(c.var("params")).get("androidParams"));
        for (Map<String, Object> ov : maps(cfg.get("overrides"))) {
            Map<String, Object> when = map(ov.get("when"));
            if (when.entrySet().stream().allMatch(e -> Objects.equals(String.valueOf(e.getValue()), String.valueOf(device.get(e.getKey())))))
                cfg.putAll(map(ov.get("set")));
        }
        return o("ngpSdkConfig", o("__typename", "NGPSdkConfig", "androidSdkConfig", o("__typename", "NGPAndroidSdkConfig",
                "isDeviceIdTokenDisabled", cfg.get("isDeviceIdTokenDisabled"), "isSharedLogoutDisabled", cfg.get("isSharedLogoutDisabled"),
                "isSsoDisabled", cfg.get("isSsoDisabled"), "ssoRevokedAppPackages", cfg.get("ssoRevokedAppPackages")),
                "isRemoteDebugLoggerEnabled", cfg.get("isRemoteDebugLoggerEnabled")));
    }

    // ---- handles and public users

    /** Null when the handle may be taken by self, else {error type, code, message}. */
    private static String[] handleProblem(State st, String h, Profile self) {
        Map<String, Object> hc = map(st.seed.get("handleConfiguration"));
        if (h.length() < State.num(hc.get("handleMinLength"), 1) || h.length() > State.num(hc.get("handleMaxLength"), 64)
                || (hc.get("handlePattern") != null && !h.matches((String) hc.get("handlePattern"))))
            return new String[] {"UPIHandleValidationError", "HANDLE_INVALID", h + " does not follow the handle rules"};
        for (Object w : list(st.seed.get("blockedHandleWords")))
            if (h.toLowerCase().contains(w.toString().toLowerCase()))
                return new String[] {"UPIHandleModerationError", "HANDLE_MODERATED", h + " is not allowed"};
        for (Profile p : st.profiles.values())
            if (p != self && h.equalsIgnoreCase(p.handle))
                return new String[] {"UPIHandleUnavailableError", "HANDLE_TAKEN", h + " is already taken"};
        return null;
    }

    private static Map<String, Object> alert(String[] problem) {
        return o("__typename", "AlertDialog", "title", loc("Handle unavailable"), "message", loc(problem[2]),
                "errorCode", problem[1], "dismissAction", o("label", loc("OK")), "secondaryAction", null);
    }

    static Map<String, Object> publicIdentity(Profile p) {
        return p.handle == null ? null : o("__typename", "PublicIdentity", "handle", o("fullHandle", p.handle));
    }

    private static Object publicUsers(Call c) {
        List<Object> out = new ArrayList<>();
        for (Object id : list(c.var("userIds"))) {
            String s = String.valueOf(id);
            Profile p = s.isBlank() ? null : c.st.byPlayerId(s);
            if (p != null)
                out.add(o("__typename", "NGPPublicUser", "id", s, "publicIdentity", publicIdentity(p)));
            else
                out.add(o("__typename", s.isBlank() ? "NGPPublicUserLookupError" : "NGPPublicUserNotFoundError",
                        "userId", s, "localizedDescription", loc(s.isBlank() ? "empty user id" : "no player " + s)));
        }
        return o("ngpPublicUsers", out);
    }

    // ---- synthetic tests

    /** Each seeded test that applies to the app's version state, with a cell fixed per caller. */
    private static Object synthetic(Call c) {
        Map<String, Object> app = map(c.var("appData"));
        Session w = c.who();
        String key = w != null && w.profile() != null ? w.profile().guid : Json.write(app);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : maps(c.st.seed.get("syntheticTests"))) {
            List<?> states = list(t.get("appVersionStates"));
            if (!states.isEmpty() && !states.contains(app.get("appVersionState"))) continue;
            int id = State.num(t.get("testId"), 0);
            int cell = 1 + Math.floorMod((key + "/" + id).hashCode(), Math.max(1, State.num(t.get("cells"), 1)));
            out.add(o("__typename", "TestAllocation", "testId", id, "cell", cell));
        }
        return o("allocateSyntheticTests", out);
    }
}
