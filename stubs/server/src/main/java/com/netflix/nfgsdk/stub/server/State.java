package com.netflix.nfgsdk.stub.server;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in back end: the in-memory state every answer is computed from. Accounts, profiles and
 * the game definitions (stats, leaderboards, achievements, ...) come from the seed file; tokens,
 * save slots, stat values, unlocks and push registrations are kept as requests change them.
 * The first profile of an account is its owner, and its guid is the account's ownerGuid.
 */
public final class State {
    static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    static final class Account {
        String ownerGuid, email, phone, password;
        boolean active;
        int playSlots, failedLogins;
        final List<Profile> profiles = new ArrayList<>();
    }

    static final class Profile {
        Account account;
        String guid, userId, playerId, name, pin, handle, language, avatar;
        boolean kids;
    }

    /** What an access or SSO token stands for; profile is null until a profile is chosen. */
    record Session(Account account, Profile profile, long expiresAt) {}

    record Snapshot(String id, String createTimestamp, String base64Data) {}

    static final class Agg {
        long value, seq;
    }

    final Map<String, Object> seed;
    final List<Account> accounts = new ArrayList<>();
    final Map<String, Profile> profiles = new HashMap<>();
    final Map<String, Session> accessTokens = new HashMap<>();
    final Map<String, Session> ssoTokens = new HashMap<>();
    final Map<String, Profile> playTokens = new HashMap<>();
    final Map<String, String> autoLoginTokens = new HashMap<>(); // token -> profile guid + " " + scope
    final Map<String, String> pushTokens = new HashMap<>(); // device token -> app version
    final Map<String, Map<String, Snapshot>> slots = new HashMap<>(); // profile guid -> slot -> snapshot
    final Map<String, Map<String, Agg>> stats = new HashMap<>(); // profile guid -> stat -> aggregate
    final Set<String> statKeys = new HashSet<>(); // profile guid + " " + uniqueKey already applied
    final Map<String, Map<String, String[]>> unlocks = new HashMap<>(); // guid -> name -> {unlockedAt, readAt}
    final Map<String, Map<String, Object>> statDefs = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> leaderboards = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> achievements = new LinkedHashMap<>();
    /** Operation names answered with an UNAVAILABLE error; seeded, and open to tests. */
    public final Set<String> unavailable = new HashSet<>();
    long seq;

    @SuppressWarnings("unchecked")
    State(String seedJson) {
        seed = (Map<String, Object>) Json.parse(seedJson);
        for (Map<String, Object> a : maps(seed.get("accounts"))) {
            Account acc = new Account();
            acc.email = (String) a.get("email");
            acc.phone = (String) a.get("phone");
            acc.password = (String) a.get("password");
            acc.active = !Boolean.FALSE.equals(a.get("active"));
            acc.playSlots = num(a.get("playSlots"), 1);
            for (Map<String, Object> p : maps(a.get("profiles"))) {
                Profile pr = new Profile();
                pr.account = acc;
                pr.guid = (String) p.get("guid");
                pr.userId = (String) p.getOrDefault("userId", "user-" + pr.guid);
                pr.playerId = (String) p.getOrDefault("playerId", "player-" + pr.guid);
                pr.name = (String) p.get("name");
                pr.pin = (String) p.get("pin");
                pr.handle = (String) p.get("handle");
                pr.language = (String) p.getOrDefault("language", "en");
                pr.avatar = (String) p.get("avatar");
                pr.kids = Boolean.TRUE.equals(p.get("kids"));
                acc.profiles.add(pr);
                profiles.put(pr.guid, pr);
            }
            acc.ownerGuid = acc.profiles.get(0).guid;
            accounts.add(acc);
        }
        for (Map<String, Object> d : maps(seed.get("stats"))) statDefs.put((String) d.get("name"), d);
        for (Map<String, Object> d : maps(seed.get("leaderboards"))) leaderboards.put((String) d.get("name"), d);
        for (Map<String, Object> d : maps(seed.get("achievements"))) achievements.put((String) d.get("name"), d);
        for (Object n : list(seed.get("unavailableOperations"))) unavailable.add((String) n);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Object v) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(v)) if (o instanceof Map) out.add((Map<String, Object>) o);
        return out;
    }

    static List<?> list(Object v) {
        return v instanceof List<?> l ? l : List.of();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object v) {
        return v instanceof Map ? (Map<String, Object>) v : Map.of();
    }

    static int num(Object v, int dflt) {
        return v instanceof Number n ? n.intValue() : dflt;
    }

    static String now() {
        return TIME.format(Instant.now());
    }

    static String token(String kind) {
        return kind + "-" + UUID.randomUUID();
    }

    /** Issues a new access token for an account and (optionally) a profile. */
    String issueAccess(Account a, Profile p) {
        String t = token("access");
        accessTokens.put(t, new Session(a, p, Long.MAX_VALUE));
        return t;
    }

    /** Ends every session of an account: access, SSO, play and auto-login tokens. */
    int signOut(Account a) {
        int n = 0;
        for (var it = accessTokens.values().iterator(); it.hasNext(); ) if (it.next().account() == a) { it.remove(); n++; }
        ssoTokens.values().removeIf(s -> s.account() == a);
        playTokens.values().removeIf(p -> p.account == a);
        autoLoginTokens.values().removeIf(v -> a.profiles.contains(profiles.get(v.split(" ")[0])));
        return n;
    }

    Profile byPlayerId(String id) {
        for (Profile p : profiles.values()) if (p.playerId.equals(id)) return p;
        return null;
    }
}
