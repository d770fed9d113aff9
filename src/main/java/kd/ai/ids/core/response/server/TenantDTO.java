/*
 * Tenant data mapped from the data field of a getTenantInfo reply, of which only tenantId is kept.
 */
package kd.ai.ids.core.response.server;

import lombok.Data;

@Data
public class TenantDTO {

    private Long tenantId;
}
