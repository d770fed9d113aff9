/*
 * Contract for looking up a tenant from org, customer and data center ids.
 */
package kd.ai.ids.core.service;

import kd.ai.ids.core.response.server.TenantDTO;

public interface ITenantService {

    TenantDTO getTenantDTO(long orgId, String customerId, String dataCenterId);
}
