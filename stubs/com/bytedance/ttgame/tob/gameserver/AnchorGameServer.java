// Stand-in for the game's server, on loopback and a free port: answers anchor info computed from
// the posted app_cloud_id and game_extra, and status 400 when app_cloud_id is empty.
package com.bytedance.ttgame.tob.gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class AnchorGameServer {
    public static final String PATH = "/anchor/info";
    private final HttpServer server;

    public AnchorGameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, this::answer);
        server.start();
    }

    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] keyValue = pair.split("=", 2);
            form.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        String appCloudId = form.getOrDefault("app_cloud_id", "");
        int status = 400;
        String body = "app_cloud_id is empty";
        if (!appCloudId.isEmpty()) {
            Map<String, Object> anchor = new HashMap<>();
            anchor.put("app_cloud_id", appCloudId);
            anchor.put("anchor_id", Integer.toHexString(appCloudId.hashCode()));
            anchor.put("title", "Live: " + appCloudId);
            anchor.put("game_extra", form.getOrDefault("game_extra", "{}"));
            status = 200;
            body = new JSONObject(anchor).toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
