// Stand-in for the platform's serializer: hands on to fastjson.
package kd.bos.dataentity.serialization;

import com.alibaba.fastjson.JSON;

public class SerializationUtils {

    public static String toJsonString(Object obj, boolean flag) {
        return JSON.toJSONString(obj);
    }
}
