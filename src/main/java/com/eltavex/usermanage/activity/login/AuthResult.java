/*
 * Turns a raw authorization result map into fields. The constructor copies three entries and pulls
 * result_code and user_id out of the ampersand-separated result string; the getters only return
 * what was parsed.
 */
package com.eltavex.usermanage.activity.login;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus/result/memo，result 为 "k=v&k=v" 形式，
 * 从中取 result_code、user_id。removeBrackets 为 true 时去掉值两端的引号。
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String user_id;

    /**
     * rawResult must not be null. An empty or missing result leaves resultCode and user_id null.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Each pair is split at its first '=', so a value may itself contain '='. Pairs without
        // '=' are skipped, and a repeated key keeps its last value. Example:
        // result_code="200"&user_id="42" with removeBrackets gives 200 and 42; without it the
        // quotes stay.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // A value that is a single quote character is left unchanged.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("user_id".equals(key)) {
                user_id = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getUser_id() {
        return user_id;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
