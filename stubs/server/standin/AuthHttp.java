/*
 * Stand-in for the HTTP auth server of login/oauth/Auth.kt (AUTH_SERVER_ADDRESS): password and
 * sign-in service login and token refresh against the accounts registered with the stand-in's MAIN server, and the
 * client address. Access tokens are JWTs without a signature carrying the claims the app reads
 * (app.auth.token.JwtClaims).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class AuthHttp {

    /** Access token lifetime in seconds, sent as "expires". */
    private static final long EXPIRES = 3600;

    private final State state;
    private final HttpServer server;
    private final Gson gson = new Gson();

    private AuthHttp(State state, HttpServer server) {
        this.state = state;
        this.server = server;
    }

    static AuthHttp start(State state, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(StandInServer.HOST, port), 0);
        AuthHttp auth = new AuthHttp(state, server);
        server.createContext("/authorize/login", auth::login);
        server.createContext("/authorize/refresh", auth::refresh);
        server.createContext("/authorize/clientip", auth::clientIp);
        server.start();
        return auth;
    }

    int port() {
        return server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
    }

    /**
     * Social sign-in paths land here too: the token of a sign-in service's account (what
     * RegistrationSocialMediaRequestMessage registered) logs its account in; an unknown one answers 404.
     */
    private void login(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8),
                JsonObject.class);
        if (!path.equals("/authorize/login")) {
            // app.login2.AuthType of login/oauth/Auth.kt's social paths.
            int authType = path.equals("/authorize/login/googlesignin") ? 4 : path.equals("/authorize/login/facebook") ? 2
                    : path.equals("/authorize/login/huaweiid") ? 5 : -1;
            State.Account social = authType < 0 || body == null || !body.has("token") ? null
                    : state.findSocialAccount(SocialAccountService.sameService(authType), body.get("token").getAsString());
            if (social == null) {
                send(exchange, 404, "");
                return;
            }
            send(exchange, 200, tokens(social));
            return;
        }
        State.Account account = body == null || !body.has("login") ? null
                : state.findAccount(body.get("login").getAsString());
        if (account == null || !body.has("password") || !account.password.equals(body.get("password").getAsString())) {
            send(exchange, 401, "");
            return;
        }
        send(exchange, 200, tokens(account));
    }

    private void refresh(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("authorization");
        State.Account account = authorization == null || !authorization.startsWith("Bearer ") ? null
                : state.accountByRefreshToken(authorization.substring("Bearer ".length()));
        if (account == null) {
            send(exchange, 401, "");
            return;
        }
        send(exchange, 200, tokens(account));
    }

    private void clientIp(HttpExchange exchange) throws IOException {
        JsonObject ip = new JsonObject();
        ip.addProperty("ip", exchange.getRemoteAddress().getAddress().getHostAddress());
        send(exchange, 200, ip.toString());
    }

    private String tokens(State.Account account) {
        JsonObject tokens = new JsonObject();
        tokens.addProperty("accessToken", accessToken(account));
        tokens.addProperty("refreshToken", state.newRefreshToken(account));
        tokens.addProperty("tokenType", "Bearer");
        tokens.addProperty("expires", EXPIRES);
        return tokens.toString();
    }

    static String accessToken(State.Account account) {
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", "stand-in");
        claims.addProperty("name", account.nick);
        claims.addProperty("login", account.email);
        claims.addProperty("userId", String.valueOf(account.userId));
        claims.addProperty("exp", String.valueOf(System.currentTimeMillis() / 1000 + EXPIRES));
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        return base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    /** The user id the access token was issued to, or 0 for a token not issued here. */
    static long userIdOf(String accessToken) {
        String[] parts = accessToken.split("\\.");
        if (parts.length < 2) {
            return 0;
        }
        try {
            JsonObject claims = new Gson().fromJson(
                    new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8), JsonObject.class);
            return claims.get("userId").getAsLong();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
