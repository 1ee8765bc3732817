/*
 * Posts a form through OkGo and maps the server's JSON envelope to one of three callbacks:
 * onSuccess when code is 1, onFailed for any other code, and onError for a transport failure or a
 * body that cannot be parsed. The shared loading dialog is shown first only if showLoading is set,
 * but it is closed on every outcome.
 */
package com.oylib.http;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.oylib.loader.NaturalLoader;

/**
 * Form POST to the app's server, whose replies are {"code":int,"msg":String,"data":any}.
 */
public class HpGo {

    public static HpGo newInstance() {
        return new HpGo();
    }

    public void HttpGo(Context context, boolean showLoading, String url, HttpParams params, final HpCallback callback) {
        if (showLoading) {
            NaturalLoader.showLoading(context);
        }
        OkGo.<String>post(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                NaturalLoader.stopLoading();
                int code;
                String msg;
                String data;
                try {
                    JsonObject obj = JsonParser.parseString(response.body()).getAsJsonObject();
                    code = obj.get("code").getAsInt();
                    msg = text(obj.get("msg"));
                    JsonElement d = obj.get("data");
                    // An object or array in data is passed on as JSON text, so {"data":{"id":3}}
                    // gives {"id":3}. A string or number gives its plain text, and a missing or
                    // null data gives "".
                    data = d == null || d.isJsonPrimitive() || d.isJsonNull() ? text(d) : d.toString();
                } catch (RuntimeException e) {
                    // A body that is not a JSON object, or one that has no code, throws here; the
                    // HTTP status and the raw body then go to onError.
                    callback.onError(response.code(), "数据解析错误 " + response.body());
                    return;
                }
                if (code == 1) {
                    callback.onSuccess(data, msg);
                } else {
                    callback.onFailed(code, msg, data);
                }
            }

            @Override
            public void onError(Response<String> response) {
                NaturalLoader.stopLoading();
                callback.onError(response.code(), String.valueOf(response.getException()));
            }
        });
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
