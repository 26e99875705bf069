/*
 * Checks two BaseApi rules, once through a real board request and once through buildUrl directly.
 * The board list is asked for twice. The first call has no cached copy yet, so it answers only
 * through the callback. The second call returns the cached copy at once and still calls back with
 * a fresh result. The address test puts a session key into Globals and clears it again at the end.
 */
package com.jalnorix.bbs.http.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.request.ForumPlateRequest;
import com.jalnorix.bbs.http.response.BbsResponse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTestBase;

/** The rules of BaseApi that the forum and user jobs rest on: the cached copy, and how addresses are built. */
public class BaseApiRulesTest extends AppTestBase {

    @Test
    public void cachedCopyComesAtOnceAndIsRefreshed() {
        // An anonymous class can capture only final locals, so the callback writes its result into
        // this one-slot array.
        final BbsResponse[] fresh = new BbsResponse[1];
        ResultCallback<BbsResponse> callback = new ResultCallback<BbsResponse>() {
            @Override
            public void onResult(BbsResponse result) {
                fresh[0] = result;
            }
        };
        ForumPlateRequest request = new ForumPlateRequest(RuntimeEnvironment.getApplication());
        // Null means nothing was cached yet; the boards arrive only later, through the callback.
        assertNull(request.loadForumPlates(callback));
        waitFor("the boards", () -> fresh[0] != null);
        assertTrue(fresh[0].Zones.size() > 0);
        // Cleared so that the next wait passes only on the refresh, not on the result left from
        // the first call.
        fresh[0] = null;
        BbsResponse cached = request.loadForumPlates(callback);
        assertNotNull(cached);
        waitFor("the refresh", () -> fresh[0] != null);
        // The copy returned at once must agree with what the server sends afterwards.
        assertEquals(fresh[0].Zones.get(0).Name, cached.Zones.get(0).Name);
    }

    @Test
    public void addressesGetTheHostAndTheSessionKey() {
        Globals.accessKey = "KEY1";
        BaseApi api = new BaseApi(RuntimeEnvironment.getApplication());
        // "12" and "1" fill the two %s, giving apiBaseUrl + "/Post/12?vt=1", and further query
        // fields follow after "&".
        assertTrue(api.buildUrl("/Post/%s?vt=%s", "12", "1").startsWith(Globals.apiBaseUrl + "/Post/12?vt=1&"));
        // "/Forum" has no query of its own, so dk opens the query with "?" and the session key
        // comes last as ak=KEY1.
        assertTrue(api.buildUrl("/Forum").contains("?dk=") && api.buildUrl("/Forum").endsWith("&ak=KEY1"));
        // an absolute address with no arguments is kept as it is, "%20" included
        assertTrue(api.buildUrl("http://www.portal.example/api/g/index/?g=Boom%20Beach")
                .startsWith("http://www.portal.example/api/g/index/?g=Boom%20Beach&dk="));
        // Reset so that later tests do not start with this key.
        Globals.accessKey = "";
    }
}
