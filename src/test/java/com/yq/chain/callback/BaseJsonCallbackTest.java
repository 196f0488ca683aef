package com.yq.chain.callback;

import com.lzy.okgo.model.Response;
import com.sun.net.httpserver.HttpServer;
import com.yq.chain.TestBackend;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.utils.OkGoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** BaseJsonCallback turns a real HTTP answer of a server on 127.0.0.1 into the bean, and an ABP error into onError. */
@RunWith(RobolectricTestRunner.class)
public class BaseJsonCallbackTest {
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system choose a free port; that port is read back below into base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/ok", 200, "{\"success\":true,\"result\":{\"code\":\"1\",\"message\":\"已保存\"},\"error\":null}");
        answer("/fail", 500, "{\"success\":false,\"result\":null,\"error\":{\"code\":0,\"message\":\"名称重复\"}}");
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void answer(String path, int code, String json) {
        server.createContext(path, exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // The content length is the byte length of the UTF-8 body, not the string length. The
            // Chinese messages take three bytes per character.
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private Map<String, Object> call(String path) throws Exception {
        // Filled from the callbacks and read after the wait. It holds at most the three keys
        // success, error and finish.
        final Map<String, Object> seen = new HashMap<>();
        OkGoUtils.get(base + path, this, new HashMap<>(), new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                seen.put("success", response.body());
            }

            @Override
            public void onError(Response<BaseMsgBean> response) {
                // super.onError runs first, so the base class's own error handling still happens
                // before the status code is recorded.
                super.onError(response);
                seen.put("error", response.getRawResponse().code());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                seen.put("finish", true);
            }
        });
        TestBackend.idleUntil(() -> seen.containsKey("finish"));
        return seen;
    }

    @Test
    public void answerBecomesTheBean() throws Exception {
        BaseMsgBean bean = (BaseMsgBean) call("/ok").get("success");
        assertEquals(true, bean.isSuccess());
        assertEquals("1", bean.getResult().getCode());
        assertEquals("已保存", bean.getResult().getMessage());
    }

    @Test
    public void abpErrorGoesToOnError() throws Exception {
        Map<String, Object> seen = call("/fail");
        assertNull(seen.get("success"));
        // The 500 answer carries an ABP error body. Only onError fires, with status 500, and no
        // bean reaches onSuccess.
        assertEquals(500, seen.get("error"));
    }
}
