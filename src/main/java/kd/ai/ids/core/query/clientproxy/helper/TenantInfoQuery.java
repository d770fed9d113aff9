/*
 * Query that is posted as JSON to the helper getTenantInfo endpoint, naming customerId and
 * dataCenterId.
 */
package kd.ai.ids.core.query.clientproxy.helper;

import lombok.Data;

@Data
public class TenantInfoQuery {

    private String customerId;
    private String dataCenterId;
}
