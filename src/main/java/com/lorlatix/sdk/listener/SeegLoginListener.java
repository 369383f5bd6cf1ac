/*
 * Single callback carrying a login's result code and data map.
 */
package com.lorlatix.sdk.listener;

import java.util.HashMap;

public interface SeegLoginListener {
    // 登录结果: code 为平台返回码，customDatas 为账号信息或错误信息
    void loginResult(int code, HashMap<String, Object> customDatas);
}
