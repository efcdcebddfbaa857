/*
 * Builds the vivo pay request. createPayInfo copies the order, its role and the user id into one
 * parameter map under the SDK's names, and getVivoSign signs that same map with APP_KEY. APP_ID
 * also initialises the union SDK in VivoUnionHelper.
 */
package vivo.util;

import android.text.TextUtils;

import com.vivo.unionsdk.open.VivoPayInfo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import vivo.sdk.OrderItem;
import vivo.sdk.RoleInfoBean;

/** Fills a pay request from an order and signs it with the app's key. */
public class VivoSign {
    public static String APP_ID = "YOUR_APP_ID";
    public static String APP_KEY = "YOUR_APP_KEY";

    public static VivoPayInfo createPayInfo(String uid, OrderItem order) {
        Map<String, String> params = new HashMap<>();
        params.put("appId", APP_ID);
        params.put("cpOrderNumber", order.cpOrderNumber);
        params.put("extInfo", order.extInfo);
        params.put("notifyUrl", order.notifyUrl);
        params.put("orderAmount", order.orderAmount);
        params.put("productName", order.productName);
        params.put("productDesc", order.productDesc);
        params.put("extUid", uid);
        RoleInfoBean role = order.roleInfoBean;
        params.put("balance", role.balance);
        params.put("vip", role.vip);
        params.put("level", role.level);
        params.put("party", role.party);
        params.put("roleId", role.roleId);
        params.put("roleName", role.roleName);
        params.put("serverName", role.serverName);
        // The signature covers exactly the map handed to VivoPayInfo, so both always carry the
        // same parameters.
        return new VivoPayInfo(params, getVivoSign(params, APP_KEY));
    }

    /** MD5 of the non-empty parameters sorted by name as "k=v&...", followed by the MD5 of the key. */
    public static String getVivoSign(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        // TreeMap orders the keys by string order, so the HashMap's order does not matter: {b=2,
        // c=, a=1} gives a=1&b=2&, with the trailing & kept.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!TextUtils.isEmpty(e.getValue())) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        // The key's hex digest is appended as text, and then the whole string is hashed.
        return md5(sb + md5(key));
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x restores the leading zeros that BigInteger drops, giving 32 lowercase hex
            // digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
