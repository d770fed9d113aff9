/*
 * Forwards a caller-chosen helper API path and JSON parameters to the IDS server by POST and
 * returns the server's result as a JSON string. An empty api is refused at once, and empty params
 * become an empty JSON object. The path is given a leading slash and normalized, then must fall
 * under one of two helper prefixes. The current request context is serialized into the parameters
 * before the call.
 */
package kd.ai.ids.mservice;

import cn.hutool.core.io.FileUtil;
import com.alibaba.fastjson.JSONObject;

import kd.ai.ids.core.response.BaseResult;
import kd.ai.ids.core.service.IIdsServerService;
import kd.ai.ids.core.service.Services;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

public class CustomServiceImpl implements CustomService {

    private final Log logger = LogFactory.getLog(CustomServiceImpl.class);

    /**
     * Looks the server service up through the service registry on every call rather than holding
     * it in a field.
     */
    public static IIdsServerService idsServerService() {
        return Services.get(IIdsServerService.class);
    }

    @Override
    public String getInfo(String api, String params) {
        logger.info("api:{}, params:{}", api, params);
        if(StringUtils.isEmpty(api)) {
            return BaseResult.fail("Illegal api", "api不能为空").toJSONString();
        }
        if(StringUtils.isEmpty(params)) {
            params = new JSONObject().toJSONString();
        }
        if(!StringUtils.startsWithIgnoreCase(api, "/")) {
            api = "/" + api;
        }
        // The prefix test runs on the normalized path, so dot segments are resolved first; for
        // example "/ids/data/helper/../x" becomes "/ids/data/x" and is refused.
        api = FileUtil.normalize(api);
        if(!StringUtils.startsWithIgnoreCase(api, "/ids/clientproxy/helper")
                && !StringUtils.startsWithIgnoreCase(api, "/ids/data/helper")) {
            return BaseResult.fail("Illegal api", "api不合法").toJSONString();
        }

        RequestContext rc = RequestContext.get();
        JSONObject paramsJo = JSONObject.parseObject(params);
        // When no request context exists, the "requestContext" key is still sent, with a null
        // value.
        paramsJo.put("requestContext", rc != null ? SerializationUtils.toJsonString(rc, true) : null);
        BaseResult baseResult = idsServerService().getBaseResultByPost(api, paramsJo);

        return baseResult.toJSONString();
    }
}
