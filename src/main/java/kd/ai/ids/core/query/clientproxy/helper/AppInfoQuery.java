/*
 * Query that is posted as JSON to the helper getAppInfo endpoint, keyed by appId alone.
 */
package kd.ai.ids.core.query.clientproxy.helper;

import lombok.Data;

@Data
public class AppInfoQuery {

    private String appId;
}
