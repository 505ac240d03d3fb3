/*
 * Gives each package one cached SignatureKey built from its installed versionCode. The first
 * lookup for a package name builds an ObjectKey and stores it, and later lookups return that
 * stored key. If the package info cannot be read, a random UUID string stands in for the version.
 * That key is cached too, so it stays fixed for the life of the process.
 */
package app.signature;

import key.SignatureKey;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AppVersionSignatures {

    /**
     * Shared across threads and never cleared, so each package's key is fixed once stored.
     */
    private static final ConcurrentMap<String, SignatureKey> signatureCache = new ConcurrentHashMap();

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
            return null;
        }
    }

    private static String getVersionString(PackageInfo info) {
        // For example, versionCode 42 gives the text "42", so the key is ObjectKey("42").
        return info != null?String.valueOf(info.versionCode):UUID.randomUUID().toString();
    }

    public static SignatureKey getSignature(Context context) {
        String packageName = context.getPackageName();
        ConcurrentMap<String, SignatureKey> cache = signatureCache;
        SignatureKey key = cache.get(packageName);
        if (key == null) {
            key = createSignature(context);
            // Two threads can both miss and build keys, but putIfAbsent keeps the first one stored
            // and the loser adopts it. Every caller thus returns the same instance.
            SignatureKey existing = cache.putIfAbsent(packageName, key);
            if (existing != null) {
                key = existing;
            }
        }

        return key;
    }

    private static SignatureKey createSignature(Context context) {
        PackageInfo info = getPackageInfo(context);
        String version = getVersionString(info);
        return new ObjectKey(version);
    }
}
