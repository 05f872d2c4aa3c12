/*
 * Checks how the request layer hands each kind of reply to its callback: a 200 reply parsed into
 * its bean, a 401 that also logs the app out, a body that is not JSON, and a file upload with
 * progress. Each test starts one call. Then await runs the main looper until the anonymous
 * callback has written into a one-element array, which is how a local value can be set from inside
 * it. A slot still null or zero means no reply yet.
 */
package com.privatia.chexiaopin.http;

import com.greendao.db.helper.UserHelper;
import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.TestServer;
import com.privatia.chexiaopin.http.constant.ErrorCode;
import com.privatia.chexiaopin.ui.mine.bean.UserRes;
import com.privatia.chexiaopin.ui.mine.bean.VoidRes;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.TokenUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import static com.privatia.chexiaopin.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    @Test
    public void replyOf200ReachesOnSucceedParsedIntoItsBean() {
        // A number no other test has used, so this login makes a new account for it.
        String phone = TestServer.newPhone();
        UserRes[] res = new UserRes[1];
        // smsCode has the server send a code and reads back the newest one from its inbox.
        Api.smsCodeLogin(phone, TestServer.smsCode(phone), new TestServer.Callback<UserRes>() {
            @Override
            public void onSucceed(UserRes vo) {
                res[0] = vo;
            }
        });
        await(() -> res[0] != null);
        assertEquals(phone, res[0].getData().getPhone());
        assertNotNull(res[0].getData().getToken());
    }

    @Test
    public void replyOf401ClearsTheStoredUserAndToken() {
        // A real login comes first, so there is a stored user and token to clear. Then only the
        // token is swapped for one the server never issued, so the next authenticated call comes
        // back 401.
        TestServer.login();
        TokenUtil.setToken("no-such-token");
        int[] code = new int[1];
        Api.getUserData(new TestServer.Callback<UserRes>() {
            @Override
            public void onSucceed(UserRes vo) {
            }

            // Overridden so the 401 is recorded instead of failing the test, as
            // TestServer.Callback's onFailed would.
            @Override
            public void onFailed(int errorCode, String message) {
                code[0] = errorCode;
            }
        });
        await(() -> code[0] != 0);
        assertEquals(401, code[0]);
        assertNull(UserHelper.find());
        assertNull(TokenUtil.getToken());
        assertFalse(TokenUtil.isLogin());
    }

    @Test
    public void unparseableReplyReportsJsonParseError() throws Exception {
        // Port 0 lets the system pick a free port. Every path gets a 200 with an HTML body, so the
        // request itself succeeds and only parsing can fail.
        HttpServer html = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        html.createContext("/", exchange -> {
            byte[] body = "<html>busy</html>".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        html.start();
        Object[] failure = new Object[2];
        // BaseRequest is called with a full address, so the base address Api uses is bypassed and
        // the reply comes from this server.
        BaseRequest.get("http://127.0.0.1:" + html.getAddress().getPort() + "/api/myData", null, new FastJsonResultParse<>(UserRes.class), new TestServer.Callback<UserRes>() {
            @Override
            public void onSucceed(UserRes vo) {
            }

            @Override
            public void onFailed(int errorCode, String message) {
                failure[0] = errorCode;
                failure[1] = message;
            }
        });
        await(() -> failure[0] != null);
        html.stop(0);
        assertEquals(ErrorCode.JSON_PARSE_ERROR, failure[0]);
        // The message must be the app's own parse-error string, looked up through ResourceUtils so
        // it follows the string resources.
        assertEquals(ResourceUtils.getString(R.string.net_request_parse_error), failure[1]);
    }

    @Test
    public void uploadGoesThroughFileUploadCallWithProgress() throws Exception {
        TestServer.login();
        File file = File.createTempFile("head", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        float[] progress = new float[1];
        VoidRes[] res = new VoidRes[1];
        Api.updHead(file, new UploadCallback<VoidRes>() {
            @Override
            public void inProgress(float p, long total, int id) {
                progress[0] = p;
            }

            @Override
            public void onSucceed(VoidRes vo) {
                res[0] = vo;
            }

            @Override
            public void onFailed(int errorCode, String message) {
                throw new AssertionError(message);
            }

            @Override
            public void onError() {
            }
        });
        await(() -> res[0] != null);
        assertEquals(200, res[0].getCode());
        // The last progress value must be exactly 1, with zero tolerance, meaning the whole body
        // went out.
        assertEquals(1f, progress[0], 0f);
        UserRes[] user = new UserRes[1];
        // Reads the profile back, so the test shows the upload changed the stored head image and
        // not only that the reply was 200.
        Api.getUserData(new TestServer.Callback<UserRes>() {
            @Override
            public void onSucceed(UserRes vo) {
                user[0] = vo;
            }
        });
        await(() -> user[0] != null);
        assertTrue(user[0].getData().getHeadImgUrl().startsWith("files/"));
    }
}
