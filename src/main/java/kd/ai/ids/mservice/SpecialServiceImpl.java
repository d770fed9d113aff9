/*
 * Answers helper queries about the tenant, app, subscription and tasks that belong to the current
 * request context, each returned as a BaseResult JSON string. Each backing service is looked up
 * from the registry on every call. The subscription and task queries first resolve the tenant from
 * the root org and the context's tenant and account ids. If no tenant is found, they return a
 * failure JSON without querying further. The app identifier is mapped to an app id by platform
 * code, and the task query also syncs pending tasks before reading them.
 */
package kd.ai.ids.mservice;

import kd.ai.ids.core.constants.AppConstants;
import kd.ai.ids.core.query.clientproxy.helper.AppInfoQuery;
import kd.ai.ids.core.query.clientproxy.helper.SubInfoQuery;
import kd.ai.ids.core.query.clientproxy.helper.TaskInfoQuery;
import kd.ai.ids.core.query.clientproxy.helper.TenantInfoQuery;
import kd.ai.ids.core.response.BaseResult;
import kd.ai.ids.core.response.server.TenantDTO;
import kd.ai.ids.core.service.IDataappService;
import kd.ai.ids.core.service.IHelperService;
import kd.ai.ids.core.service.ITaskExecuteService;
import kd.ai.ids.core.service.ITenantService;
import kd.ai.ids.core.service.Services;
import kd.bos.context.RequestContext;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;

public class SpecialServiceImpl implements SpecialService {

    private final Log logger = LogFactory.getLog(SpecialServiceImpl.class);

    public static IDataappService dataappService() {
        return Services.get(IDataappService.class);
    }

    public static ITenantService tenantService() {
        return Services.get(ITenantService.class);
    }

    public static ITaskExecuteService taskExecuteService() {
        return Services.get(ITaskExecuteService.class);
    }

    public static IHelperService helperService() {
        return Services.get(IHelperService.class);
    }

    @Override
    public String getTenantInfo() {
        // 获取当前请求上下文所在的租户信息
        RequestContext rc = RequestContext.get();

        TenantInfoQuery query = new TenantInfoQuery();
        // The context's tenant id is sent as the customer id and its account id as the data center
        // id.
        query.setCustomerId(rc.getTenantId());
        query.setDataCenterId(rc.getAccountId());

        BaseResult baseResult = helperService().getTenantInfo(query);

        return baseResult.toJSONString();
    }

    @Override
    public String getAppInfo(String appIdentifier) {
        logger.info("appIdentifier:{}", appIdentifier);
        // The mapped app id goes into the query unchecked, so an unknown identifier reaches the
        // helper service as whatever the lookup returned.
        String appId = dataappService().getAppIdByPlatformCode(appIdentifier);

        AppInfoQuery query = new AppInfoQuery();
        query.setAppId(appId);
        BaseResult baseResult = helperService().getAppInfo(query);

        return baseResult.toJSONString();
    }

    @Override
    public String getSubInfo(String appIdentifier) {
        logger.info("appIdentifier:{}", appIdentifier);
        RequestContext rc = RequestContext.get();
        long orgId = OrgUnitServiceHelper.getRootOrgId();
        // The tenant is keyed on the root org id together with the context's tenant and account
        // ids.
        TenantDTO tenantDTO = tenantService().getTenantDTO(orgId, rc.getTenantId(), rc.getAccountId());
        if(tenantDTO == null) {
            // The failure message carries both context ids so the missing tenant can be
            // identified.
            return BaseResult.fail("tenant not found", String.format("租户不存在。customerId:%s，accountId:%s", rc.getTenantId(), rc.getAccountId())).toJSONString();
        }
        String appId = dataappService().getAppIdByPlatformCode(appIdentifier);

        SubInfoQuery query = new SubInfoQuery();
        query.setTenantId(tenantDTO.getTenantId());
        query.setAppId(appId);
        BaseResult baseResult = helperService().getSubInfo(query);

        return baseResult.toJSONString();
    }

    @Override
    public String getTaskInfo(String appIdentifier, Integer taskType) {
        logger.info("appIdentifier:{}, taskType:{}", appIdentifier, taskType);
        RequestContext rc = RequestContext.get();
        long orgId = OrgUnitServiceHelper.getRootOrgId();
        TenantDTO tenantDTO = tenantService().getTenantDTO(orgId, rc.getTenantId(), rc.getAccountId());
        if(tenantDTO == null) {
            return BaseResult.fail("tenant not found", String.format("租户不存在。customerId:%s，accountId:%s", rc.getTenantId(), rc.getAccountId())).toJSONString();
        }
        // The sync runs as the administrator user id under the root org.
        long runByUserId = AppConstants.ADMINISTRATOR_FID;
        // The sync runs before the query is built, so the helper reads the task list only after
        // pending updates have been pushed.
        taskExecuteService().syncNeedUpdateTaskList2K3Cloud(tenantDTO, runByUserId, orgId);
        String appId = dataappService().getAppIdByPlatformCode(appIdentifier);

        TaskInfoQuery query = new TaskInfoQuery();
        query.setTenantId(tenantDTO.getTenantId());
        query.setAppId(appId);
        // The task type is passed through as given, including null.
        query.setTaskType(taskType);
        BaseResult baseResult = helperService().getTaskInfo(query);

        return baseResult.toJSONString();
    }
}
