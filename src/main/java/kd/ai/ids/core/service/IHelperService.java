/*
 * Contract for the four helper lookups, each taking a query bean and returning the server's
 * BaseResult envelope; IdsServerServiceImpl posts each one to /ids/clientproxy/helper/ followed by
 * the method name.
 */
package kd.ai.ids.core.service;

import kd.ai.ids.core.query.clientproxy.helper.AppInfoQuery;
import kd.ai.ids.core.query.clientproxy.helper.SubInfoQuery;
import kd.ai.ids.core.query.clientproxy.helper.TaskInfoQuery;
import kd.ai.ids.core.query.clientproxy.helper.TenantInfoQuery;
import kd.ai.ids.core.response.BaseResult;

public interface IHelperService {

    BaseResult getTenantInfo(TenantInfoQuery query);

    BaseResult getAppInfo(AppInfoQuery query);

    BaseResult getSubInfo(SubInfoQuery query);

    BaseResult getTaskInfo(TaskInfoQuery query);
}
