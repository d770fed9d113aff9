/*
 * Talks to the IDS server over HTTP, with one class implementing five service contracts. Every
 * call goes through getBaseResultByPost, which posts a JSON body to the base url plus an api path
 * and parses the reply into a BaseResult. The helper methods serialize their query beans, while
 * the other three build params by hand and then unwrap the data field or check the success flag.
 * The class holds no state, so one instance can serve every contract.
 */
package kd.ai.ids.core.service;

import cn.hutool.http.HttpUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import kd.ai.ids.core.query.clientproxy.helper.AppInfoQuery;
import kd.ai.ids.core.query.clientproxy.helper.SubInfoQuery;
import kd.ai.ids.core.query.clientproxy.helper.TaskInfoQuery;
import kd.ai.ids.core.query.clientproxy.helper.TenantInfoQuery;
import kd.ai.ids.core.response.BaseResult;
import kd.ai.ids.core.response.server.TenantDTO;

public class IdsServerServiceImpl implements IIdsServerService, IHelperService, ITenantService, IDataappService, ITaskExecuteService {

    @Override
    public BaseResult getBaseResultByPost(String api, JSONObject params) {
        // The base url comes from the ids.server.url system property, or else from the localhost
        // default on port 8090, which is the port the tests start their server on. The api is
        // appended directly, so it must start with a slash: /ids/x is joined to the end of the
        // base url.
        String body = HttpUtil.post(System.getProperty("ids.server.url", "http://localhost:8090") + api, params.toJSONString());
        return JSON.parseObject(body, BaseResult.class);
    }

    private BaseResult postHelper(String method, Object query) {
        // Turns the bean into a JSONObject through its getters and posts it under the helper path
        // named by method; for example, getAppInfo gives /ids/clientproxy/helper/getAppInfo.
        return getBaseResultByPost("/ids/clientproxy/helper/" + method, (JSONObject) JSON.toJSON(query));
    }

    @Override
    public BaseResult getTenantInfo(TenantInfoQuery query) {
        return postHelper("getTenantInfo", query);
    }

    @Override
    public BaseResult getAppInfo(AppInfoQuery query) {
        return postHelper("getAppInfo", query);
    }

    @Override
    public BaseResult getSubInfo(SubInfoQuery query) {
        return postHelper("getSubInfo", query);
    }

    @Override
    public BaseResult getTaskInfo(TaskInfoQuery query) {
        return postHelper("getTaskInfo", query);
    }

    @Override
    public TenantDTO getTenantDTO(long orgId, String customerId, String dataCenterId) {
        // Sends orgId along with customerId and dataCenterId to the same getTenantInfo endpoint
        // that the helper uses, then maps the reply's data object onto TenantDTO.
        JSONObject params = new JSONObject().fluentPut("orgId", orgId).fluentPut("customerId", customerId).fluentPut("dataCenterId", dataCenterId);
        return JSON.toJavaObject(getBaseResultByPost("/ids/clientproxy/helper/getTenantInfo", params).getJSONObject("data"), TenantDTO.class);
    }

    @Override
    public String getAppIdByPlatformCode(String platformCode) {
        // Looks the app up by platformCode instead of appId; a reply with no data object yields
        // null rather than throwing.
        JSONObject data = getBaseResultByPost("/ids/clientproxy/helper/getAppInfo", new JSONObject().fluentPut("platformCode", platformCode)).getJSONObject("data");
        return data == null ? null : data.getString("appId");
    }

    @Override
    public void syncNeedUpdateTaskList2K3Cloud(TenantDTO tenantDTO, long runByUserId, long orgId) {
        // tenantDTO must be non-null, because its tenantId is read first; unlike the other calls,
        // this one posts under /ids/data/helper/.
        JSONObject params = new JSONObject().fluentPut("tenantId", tenantDTO.getTenantId()).fluentPut("runByUserId", runByUserId).fluentPut("orgId", orgId);
        BaseResult result = getBaseResultByPost("/ids/data/helper/syncNeedUpdateTaskList2K3Cloud", params);
        // getBooleanValue reads a missing success key as false, so a reply without that key also
        // throws, carrying the server's message.
        if(!result.getBooleanValue("success")) {
            throw new IllegalStateException(result.getString("message"));
        }
    }
}
