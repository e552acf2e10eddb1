package com.netflix.nfgsdk.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StubServerTest {
    private int port;
    private String issued;

    @Before
    public void start() throws IOException {
        port = StubServer.start(0);
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> post(String profile, String bearer, String op, String vars) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/graphql").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (profile != null) c.setRequestProperty(StubServer.PROFILE_HEADER, profile);
        if (bearer != null) c.setRequestProperty("Authorization", "Bearer " + bearer);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"operationName\":\"" + op + "\",\"variables\":" + vars + "}").getBytes(StandardCharsets.UTF_8));
        }
        issued = c.getHeaderField(StubServer.TOKEN_HEADER);
        Map<String, Object> reply = (Map<String, Object>) Json.parse(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        return (Map<String, Object>) reply.get("data");
    }

    @SuppressWarnings("unchecked")
    private static Object at(Object v, Object... path) {
        for (Object k : path) v = k instanceof Integer i ? ((List<Object>) v).get(i) : ((Map<String, Object>) v).get(k);
        return v;
    }

    private Map<String, Object> login(String id, String password) throws IOException {
        return post(null, null, "NgpLogin", "{\"credentials\":{\"userLoginId\":\"" + id + "\",\"password\":\""
                + password + "\",\"countryCode\":\"US\"},\"avatarDimension\":\"AVATAR_SIZE_64\"}");
    }

    @Test
    public void loginChecksThePasswordAndProfileSwitchThePin() throws IOException {
        assertEquals("INCORRECT_PASSWORD", at(login("alice@example.com", "wrong"), "ngpLogin", "cause"));
        assertEquals("INCORRECT_USER_LOGIN_ID", at(login("nobody@example.com", "x"), "ngpLogin", "cause"));
        Map<String, Object> ok = login("5550100", "alice-pass");
        assertEquals("LoginSuccess", at(ok, "ngpLogin", "__typename"));
        assertEquals("PROFILE-ALICE", at(ok, "ngpLogin", "account", "ownerGuid"));
        assertEquals(true, at(ok, "ngpLogin", "account", "profiles", 1, "isPinLocked"));
        String token = issued;
        assertNotNull(token);

        String kid = "{\"profileGuid\":\"PROFILE-ALICE-KID\",\"profileAccessPin\":\"%s\"}";
        assertEquals("PROFILE_ACCESS_PIN_INCORRECT",
                at(post(null, token, "ProfileSwitch", String.format(kid, "9999")), "ngpProfileSwitch", "reason"));
        Map<String, Object> sw = post(null, token, "ProfileSwitch", String.format(kid, "1234"));
        assertEquals("PROFILE-ALICE-KID", at(sw, "ngpProfileSwitch", "ngpProfile", "id"));
        assertEquals(issued, at(sw, "ngpProfileSwitch", "accessToken", "token"));
        assertEquals("FORCE_LOGOUT", at(post(null, token, "NgpCheckAccess", "{}"), "ngpCheckAccess", "action"));
    }

    @Test
    public void staleSnapshotIdConflictsWithTheServerCopy() throws IOException {
        String save = "{\"slotName\":\"s1\",\"base64Data\":\"%s\",\"snapShotId\":%s}";
        Map<String, Object> first = post("PROFILE-BOB", null, "NgpProgressSaveSlot", String.format(save, "AAEC", "null"));
        String id = (String) at(first, "ngpProgress_saveSlot", "slot", "currentSnapshot", "id");
        Map<String, Object> second = post("PROFILE-BOB", null, "NgpProgressSaveSlot", String.format(save, "AwQF", "\"" + id + "\""));
        assertEquals("NGPProgress_SaveSlotSuccess", at(second, "ngpProgress_saveSlot", "__typename"));

        Map<String, Object> stale = post("PROFILE-BOB", null, "NgpProgressSaveSlot", String.format(save, "BgcI", "\"" + id + "\""));
        assertEquals("NGPProgress_SlotConflictError", at(stale, "ngpProgress_saveSlot", "__typename"));
        assertEquals("AwQF", at(stale, "ngpProgress_saveSlot", "currentSnapshot", "directDownload", "base64Data"));
        Map<String, Object> read = post("PROFILE-BOB", null, "NgpProgressReadSlot", "{\"slotName\":\"s1\"}");
        assertEquals("AwQF", at(read, "ngpProgress_slot", "currentSnapshot", "directDownload", "base64Data"));
    }

    @Test
    public void leaderboardRanksAggregatedStats() throws IOException {
        String submit = "{\"statsArray\":[{\"name\":\"score\",\"value\":%d},{\"name\":\"nope\",\"value\":1}]}";
        post("PROFILE-ALICE", null, "SubmitStatsBatch", String.format(submit, 70));
        post("PROFILE-ALICE", null, "SubmitStatsBatch", String.format(submit, 40)); // MAX keeps 70
        post("PROFILE-BOB", null, "SubmitStatsBatch", String.format(submit, 70));
        Map<String, Object> kid = post("PROFILE-ALICE-KID", null, "SubmitStatsBatch", String.format(submit, 90));
        assertEquals("NGPStat_UnknownStatDefinitionError", at(kid, "ngpStat_submitStatValues", 1, "__typename"));

        Object top = at(post(null, null, "LeaderboardTopEntries", "{\"leaderboardName\":\"high-scores\",\"maxEntries\":2}"),
                "ngpLeaderboard", "topEntries");
        assertEquals("player-PROFILE-ALICE-KID", at(top, "edges", 0, "node", "player", "id"));
        assertEquals(true, at(top, "pageInfo", "hasNextPage"));
        Object more = at(post(null, null, "LeaderboardMoreEntriesForward", "{\"leaderboardName\":\"high-scores\",\"first\":5,\"after\":\""
                + at(top, "pageInfo", "endCursor") + "\"}"), "ngpLeaderboard", "moreEntries");
        Object bob = at(more, "edges", 0, "node");
        assertEquals("player-PROFILE-BOB", at(bob, "player", "id"));
        assertEquals(List.of(3L, 2L), List.of(at(bob, "position"), at(bob, "rank")));
        assertEquals(bob, at(post("PROFILE-BOB", null, "LeaderboardCurrentPlayerEntry", "{\"leaderboardName\":\"high-scores\"}"),
                "ngpLeaderboard", "currentPlayerEntry"));
    }
}
