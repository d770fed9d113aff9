/*
 * Query that is posted as JSON to the helper getTaskInfo endpoint, with tenantId, appId and
 * taskType.
 */
package kd.ai.ids.core.query.clientproxy.helper;

import lombok.Data;

@Data
public class TaskInfoQuery {

    private Long tenantId;
    private String appId;
    private Integer taskType;
}
