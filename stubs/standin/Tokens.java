// Part of the stand-in servers: the access tokens the sign-in stand-in issues and the gateway
// stand-in checks, signed with a secret the two share (from backend-data.json).
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Tokens {
    private final byte[] secret;

    Tokens(String secret) {
        this.secret = secret.getBytes(StandardCharsets.UTF_8);
    }

    String issue(String subject, String scope, long expiresAtSeconds, String kind) {
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", subject);
        claims.addProperty("scope", scope);
        claims.addProperty("exp", expiresAtSeconds);
        claims.addProperty("kind", kind);
        claims.addProperty("jti", java.util.UUID.randomUUID().toString());
        String body = encode(claims.toString().getBytes(StandardCharsets.UTF_8));
        return body + "." + encode(sign(body));
    }

    /** The claims of a well-signed token of the given kind, or null; expiry is the caller's check. */
    JsonObject read(String token, String kind) {
        if (token == null) return null;
        int dot = token.indexOf('.');
        if (dot < 0) return null;
        String body = token.substring(0, dot);
        byte[] signature;
        try {
            signature = Base64.getUrlDecoder().decode(token.substring(dot + 1));
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (!MessageDigest.isEqual(signature, sign(body))) return null;
        JsonObject claims = JsonParser.parseString(
                new String(Base64.getUrlDecoder().decode(body), StandardCharsets.UTF_8)).getAsJsonObject();
        return kind.equals(claims.get("kind").getAsString()) ? claims : null;
    }

    static String encode(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private byte[] sign(String body) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return mac.doFinal(body.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
