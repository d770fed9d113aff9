/*
 * Query that is posted as JSON to the helper getSubInfo endpoint, keyed by tenantId and appId.
 */
package kd.ai.ids.core.query.clientproxy.helper;

import lombok.Data;

@Data
public class SubInfoQuery {

    private Long tenantId;
    private String appId;
}
