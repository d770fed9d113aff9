/*
 * Contract for the tenant, app, sub and task lookups, each of which returns JSON text.
 */
package kd.ai.ids.mservice;

public interface SpecialService {

    String getTenantInfo();

    String getAppInfo(String appIdentifier);

    String getSubInfo(String appIdentifier);

    String getTaskInfo(String appIdentifier, Integer taskType);
}
