/*
 * Maps operation names to handlers that work on the calling profile's cloud saves, stats,
 * leaderboards and achievements in the shared State. A save or delete that names a snapshot other
 * than the slot's current one gets a conflict carrying the current snapshot. Submitted stat values
 * fold into a per-profile aggregate by the definition's rule, and a unique key repeated for the
 * same profile is counted once. Leaderboards are rebuilt from every profile's aggregate on each
 * call, sorted by value (descending unless the order is ASC) with ties broken by the order in
 * which aggregates changed. They are paged through "pos:N" cursors.
 */
package com.netflix.nfgsdk.stub.server;

import com.netflix.nfgsdk.stub.server.State.Agg;
import com.netflix.nfgsdk.stub.server.State.Profile;
import com.netflix.nfgsdk.stub.server.State.Snapshot;
import com.netflix.nfgsdk.stub.server.StubServer.Call;
import com.netflix.nfgsdk.stub.server.StubServer.Fail;
import com.netflix.nfgsdk.stub.server.StubServer.Op;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.zip.CRC32;

import static com.netflix.nfgsdk.stub.server.Json.o;
import static com.netflix.nfgsdk.stub.server.State.list;
import static com.netflix.nfgsdk.stub.server.State.map;

/** Stand-in back end: cloud-save slots, stats, leaderboards and achievements of the caller's profile. */
final class GameOps {
    private GameOps() {}

    static void register(Map<String, Op> ops) {
        ops.put("NgpProgressGetSlotIds", c -> {
            List<Object> out = new ArrayList<>();
            slots(c).forEach((name, s) -> out.add(o("slotClientId", name, "currentSnapshot", o("id", s.id()))));
            return o("ngpProgress_slots", out);
        });
        ops.put("NgpProgressReadSlot", c -> {
            String name = c.str("slotName");
            String bad = badSlotName(name);
            if (bad != null) return o("ngpProgress_slot", invalid(bad));
            Snapshot s = slots(c).get(name);
            return o("ngpProgress_slot", s == null ? null : slot(name, s));
        });
        ops.put("NgpProgressSaveSlot", GameOps::saveSlot);
        ops.put("NgpProgressDeleteSlot", GameOps::deleteSlot);
        ops.put("SubmitStatsBatch", GameOps::submitStats);
        ops.put("GetAggregatedStatValue", c -> {
            String name = c.str("aggregatedStatName");
            Agg a = aggs(c.st, c.profile()).get(name);
            return o("ngpStat_aggregatedStatValue", !c.st.statDefs.containsKey(name) ? o("__typename", "NGPStat_UnknownStatDefinitionError")
                    : a == null ? o("__typename", "NGPStat_StatValueNotFoundError")
                    : o("__typename", "NGPStat_StatValueSuccess", "statDefinitionName", name, "aggregatedStatValue", a.value));
        });
        ops.put("LeaderboardInfo", c -> board(c, "totalPlayerEntries", (rows, cc) -> rows.size()));
        ops.put("LeaderboardTopEntries", c -> board(c, "topEntries",
                (rows, cc) -> page(rows, 0, Math.min(rows.size(), Math.max(0, cc.num("maxEntries", 0))))));
        ops.put("LeaderboardMoreEntriesForward", c -> board(c, "moreEntries", (rows, cc) -> {
            int from = cc.opt("after") == null ? 0 : cursor(cc.opt("after"));
            if (from < 0) return o("__typename", "NGPLeaderboard_EntryNotFoundError");
            from = Math.min(from, rows.size());
            return page(rows, from, Math.min(rows.size(), from + Math.max(0, cc.num("first", 10))));
        }));
        ops.put("LeaderboardMoreEntriesBackward", c -> board(c, "moreEntries", (rows, cc) -> {
            int to = cc.opt("before") == null ? rows.size() + 1 : cursor(cc.opt("before"));
            if (to < 0) return o("__typename", "NGPLeaderboard_EntryNotFoundError");
            to = Math.max(0, Math.min(to - 1, rows.size()));
            return page(rows, Math.max(0, to - Math.max(0, cc.num("last", 10))), to);
        }));
        ops.put("LeaderboardCurrentPlayerEntry", c -> board(c, "currentPlayerEntry", (rows, cc) -> {
            int i = indexOf(rows, cc.profile());
            return i < 0 ? o("__typename", "NGPLeaderboard_EntryNotFoundError") : entry(rows, i);
        }));
        ops.put("LeaderboardPlayerCenteredEntries", c -> board(c, "playerCentricEntries", (rows, cc) -> {
            int i = indexOf(rows, cc.profile()), n = Math.max(1, cc.num("maxEntries", 1));
            if (i < 0) return o("__typename", "NGPLeaderboard_EntryNotFoundError");
            int from = Math.max(0, Math.min(i - (n - 1) / 2, rows.size() - n));
            return page(rows, from, Math.min(rows.size(), from + n));
        }));
        ops.put("Achievements", GameOps::achievements);
        ops.put("unlockAchievements", c -> achievementUpdate(c, "ngpAchievement_unlock", true));
        ops.put("markAchievementsAsRead", c -> achievementUpdate(c, "ngpAchievement_unlockedMarkAsRead", false));
    }

    // ---- cloud save: one snapshot per slot; a write must name the snapshot it replaces

    private static Map<String, Snapshot> slots(Call c) {
        return c.st.slots.computeIfAbsent(c.profile().guid, k -> new TreeMap<>());
    }

    private static String badSlotName(String name) {
        return name.isBlank() || name.length() > 64 ? "slot name must have 1 to 64 characters" : null;
    }

    private static Map<String, Object> invalid(String description) {
        return o("__typename", "NGPProgress_ValidationError", "description", description);
    }

    private static Map<String, Object> snapshot(Snapshot s) {
        return o("__typename", "NGPProgress_Snapshot", "id", s.id(), "createTimestamp", s.createTimestamp(),
                "directDownload", o("base64Data", s.base64Data()));
    }

    private static Map<String, Object> slot(String name, Snapshot s) {
        return o("__typename", "NGPProgress_Slot", "slotClientId", name, "currentSnapshot", snapshot(s));
    }

    private static Map<String, Object> conflict(Snapshot s) {
        return o("__typename", "NGPProgress_SlotConflictError", "currentSnapshot", snapshot(s));
    }

    private static Object saveSlot(Call c) {
        String name = c.str("slotName"), base = c.opt("snapShotId"), data = c.str("base64Data"), crc = c.opt("crc");
        Map<String, Snapshot> slots = slots(c);
        Map<String, Object> limits = map(c.st.seed.get("cloudSave"));
        String bad = badSlotName(name);
        byte[] bytes = null;
        try {
            bytes = Base64.getDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            bad = bad != null ? bad : "data is not base64";
        }
        if (bad == null && crc != null) {
            CRC32 sum = new CRC32();
            sum.update(bytes);
            String want = crc.trim().replaceFirst("^0+(?=.)", "");
            if (!want.equals(Long.toString(sum.getValue())) && !want.equalsIgnoreCase(Long.toHexString(sum.getValue())))
                bad = "crc32 does not match the data";
        }
        Snapshot cur = slots.get(name);
        Object r = bad != null ? invalid(bad)
                : bytes.length > State.num(limits.get("maxBytes"), 1 << 20) ? o("__typename", "NGPProgress_SizeLimitExceededError")
                : cur != null && !cur.id().equals(base) ? conflict(cur)
                : cur == null && slots.size() >= State.num(limits.get("maxSlots"), 20) ? o("__typename", "NGPProgress_SlotLimitExceededError")
                : null;
        if (r == null) {
            Snapshot s = new Snapshot("snapshot-" + UUID.randomUUID(), State.now(), data);
            slots.put(name, s);
            r = o("__typename", "NGPProgress_SaveSlotSuccess", "slot", slot(name, s));
        }
        return o("ngpProgress_saveSlot", r);
    }

    private static Object deleteSlot(Call c) {
        String name = c.str("slotName"), base = c.opt("snapShotId");
        Map<String, Snapshot> slots = slots(c);
        Snapshot cur = slots.get(name);
        String bad = badSlotName(name);
        Object r = bad != null ? invalid(bad) : cur == null ? invalid("no slot " + name)
                : base != null && !base.equals(cur.id()) ? conflict(cur) : null;
        if (r == null) {
            slots.remove(name);
            r = o("__typename", "NGPProgress_DeleteSlotSuccess", "slotClientId", name, "lastSnapshotId", cur.id());
        }
        return o("ngpProgress_deleteSlot", r);
    }

    // ---- stats: each submitted value folds into the profile's aggregate by the stat's rule

    private static Map<String, Agg> aggs(State st, Profile p) {
        return st.stats.computeIfAbsent(p.guid, k -> new TreeMap<>());
    }

    private static Object submitStats(Call c) {
        Profile p = c.profile();
        Map<String, Agg> aggs = aggs(c.st, p);
        List<Object> out = new ArrayList<>();
        for (Object item : list(c.var("statsArray"))) {
            Map<String, Object> in = map(item);
            String name = (String) (in.containsKey("statDefinitionName") ? in.get("statDefinitionName") : in.get("name"));
            Object v = in.containsKey("value") ? in.get("value") : in.get("statValue");
            Object key = in.containsKey("uniqueKey") ? in.get("uniqueKey") : in.get("idempotentKey");
            Map<String, Object> def = c.st.statDefs.get(name);
            if (def == null) { out.add(o("__typename", "NGPStat_UnknownStatDefinitionError")); continue; }
            if (Boolean.TRUE.equals(def.get("archived"))) { out.add(o("__typename", "NGPStat_ArchivedStatDefinitionError")); continue; }
            if (!(v instanceof Number)) throw new Fail("BAD_REQUEST", "stat " + name + " has no numeric value");
            long value = ((Number) v).longValue();
            if (key == null || c.st.statKeys.add(p.guid + " " + key)) {
                Agg a = aggs.get(name);
                long before = a == null ? 0 : a.value;
                if (a == null) { a = new Agg(); a.value = value; aggs.put(name, a); }
                else switch (String.valueOf(def.get("aggregation"))) {
                    case "SUM" -> a.value += value;
                    case "MAX" -> a.value = Math.max(a.value, value);
                    case "MIN" -> a.value = Math.min(a.value, value);
                    default -> a.value = value;
                }
                if (a.seq == 0 || a.value != before) a.seq = ++c.st.seq;
            }
            out.add(o("__typename", "NGPStat_SubmitStatValueSuccess", "statDefinitionName", name, "statValue", value,
                    "aggregatedStatValue", aggs.get(name).value));
        }
        return o("ngpStat_submitStatValues", out);
    }

    // ---- leaderboards: every profile's aggregate of the board's stat, best first, earlier first on ties

    record Row(Profile p, long value, long seq) {}

    private static Object board(Call c, String field, BiFunction<List<Row>, Call, Object> f) {
        String name = c.str("leaderboardName");
        Map<String, Object> def = c.st.leaderboards.get(name);
        if (def == null) return o("ngpLeaderboard", o("__typename", "NGPLeaderboard_NotFoundError"));
        List<Row> rows = new ArrayList<>();
        c.st.stats.forEach((guid, aggs) -> {
            Agg a = aggs.get((String) def.get("stat"));
            if (a != null) rows.add(new Row(c.st.profiles.get(guid), a.value, a.seq));
        });
        Comparator<Row> byValue = Comparator.comparingLong(Row::value);
        rows.sort(("ASC".equals(def.get("order")) ? byValue : byValue.reversed()).thenComparingLong(Row::seq));
        return o("ngpLeaderboard", o("__typename", "NGPLeaderboard", "name", name, field, f.apply(rows, c)));
    }

    private static int indexOf(List<Row> rows, Profile p) {
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).p() == p) return i;
        return -1;
    }

    /** A cursor names a 1-based position; -1 when it is not one of ours. */
    private static int cursor(String s) {
        return s.matches("pos:\\d{1,9}") ? Integer.parseInt(s.substring(4)) : -1;
    }

    /** Rank: equal values share the rank of the first of them (1, 1, 3). */
    private static Map<String, Object> entry(List<Row> rows, int i) {
        int r = i;
        while (r > 0 && rows.get(r - 1).value() == rows.get(i).value()) r--;
        Profile p = rows.get(i).p();
        return o("__typename", "NGPLeaderboard_Entry", "position", i + 1, "rank", r + 1, "statValue", rows.get(i).value(),
                "player", o("__typename", "NGPPlayer", "id", p.playerId, "publicIdentity", AccountOps.publicIdentity(p)));
    }

    private static Map<String, Object> page(List<Row> rows, int from, int to) {
        List<Object> edges = new ArrayList<>();
        for (int i = from; i < to; i++) edges.add(o("node", entry(rows, i)));
        return o("__typename", "NGPLeaderboard_EntriesConnection", "pageInfo", o("__typename", "PageInfo",
                "hasNextPage", to < rows.size(), "hasPreviousPage", from > 0,
                "startCursor", from < to ? "pos:" + (from + 1) : null, "endCursor", from < to ? "pos:" + to : null), "edges", edges);
    }

    // ---- achievements: seeded definitions, unlock and read times per profile

    private static Object achievements(Call c) {
        Map<String, String[]> mine = c.st.unlocks.computeIfAbsent(c.profile().guid, k -> new TreeMap<>());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : c.st.achievements.values()) {
            if (Boolean.TRUE.equals(d.get("archived"))) continue;
            String[] u = mine.get((String) d.get("name"));
            out.add(o("__typename", "NGPAchievement", "name", d.get("name"), "title", d.get("title"),
                    "lockedDescription", d.get("lockedDescription"), "lockedIconUrl", d.get("lockedIconUrl"),
                    "unlockedDescription", d.get("unlockedDescription"), "unlockedIconUrl", d.get("unlockedIconUrl"),
                    "status", u == null ? o("__typename", "NGPAchievement_Locked", "isHidden", Boolean.TRUE.equals(d.get("hidden")))
                            : o("__typename", "NGPAchievement_Unlocked", "unlockedAt", u[0], "markedReadAt", u[1])));
        }
        return o("ngpAchievements", out);
    }

    private static Object achievementUpdate(Call c, String field, boolean unlock) {
        Map<String, String[]> mine = c.st.unlocks.computeIfAbsent(c.profile().guid, k -> new TreeMap<>());
        List<Object> out = new ArrayList<>();
        for (Object item : list(c.var("input"))) {
            Map<String, Object> in = map(item);
            String name = String.valueOf(in.get("achievementName"));
            Map<String, Object> d = c.st.achievements.get(name);
            String[] u = mine.get(name);
            if (d == null) out.add(o("__typename", "NGPAchievement_UnknownAchievementError", "message", "no achievement " + name));
            else if (unlock && Boolean.TRUE.equals(d.get("archived")))
                out.add(o("__typename", "NGPAchievement_ArchivedAchievementError", "message", name + " is archived"));
            else if (!unlock && u == null)
                out.add(o("__typename", "NGPAchievement_AchievementLockedError", "message", name + " is still locked"));
            else if (unlock) {
                if (u == null) mine.put(name, u = new String[] {State.now(), null});
                out.add(o("__typename", "NGPAchievement_UnlockSuccess", "achievementName", name,
                        "idempotentKey", in.get("idempotentKey"), "unlockedAt", u[0]));
            } else {
                if (u[1] == null) u[1] = State.now();
                out.add(o("__typename", "NGPAchievement_MarkAsReadSuccess", "achievementName", name,
                        "idempotentKey", in.get("idempotentKey"), "readAt", u[1]));
            }
        }
        return o(field, out);
    }
}
