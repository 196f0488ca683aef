/*
 * Returns a per-install id: it reads the saved value, and when that is blank it makes a random
 * UUID and saves it; synchronized so that two first calls cannot each save a different id.
 */
package com.yq.chain.utils;

import android.content.Context;

import java.util.UUID;

/**
 * 本机标识：首次使用时生成，保存在 SharedPreUtils 中，之后一直返回同一个值
 */
public class UuidUtils {

    public static synchronized String getUuId(Context context) {
        String uuid = SharedPreUtils.getInstanse().getUuid(context);
        if (StringUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SharedPreUtils.getInstanse().saveUuid(context, uuid);
        }
        return uuid;
    }
}
