/*
 * Contract for posting JSON params to a server api path and reading back a BaseResult.
 */
package kd.ai.ids.core.service;

import com.alibaba.fastjson.JSONObject;

import kd.ai.ids.core.response.BaseResult;

public interface IIdsServerService {

    BaseResult getBaseResultByPost(String api, JSONObject params);
}
