/*
 * Contract for asking the server to sync a tenant's task list; the implementation throws if the
 * server reports failure.
 */
package kd.ai.ids.core.service;

import kd.ai.ids.core.response.server.TenantDTO;

public interface ITaskExecuteService {

    void syncNeedUpdateTaskList2K3Cloud(TenantDTO tenantDTO, long runByUserId, long orgId);
}
