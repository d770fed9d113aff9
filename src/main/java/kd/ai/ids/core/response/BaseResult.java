/*
 * A fastjson JSONObject that serves as the reply envelope of every server call; fail builds one
 * with success false, an errorCode and a message.
 */
package kd.ai.ids.core.response;

import com.alibaba.fastjson.JSONObject;

public class BaseResult extends JSONObject {

    public static BaseResult fail(String errorCode, String message) {
        BaseResult result = new BaseResult();
        result.put("success", false);
        result.put("errorCode", errorCode);
        result.put("message", message);
        return result;
    }
}
