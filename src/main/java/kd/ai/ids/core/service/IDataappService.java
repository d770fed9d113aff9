/*
 * Contract for resolving an appId from a platform code, answered over HTTP by
 * IdsServerServiceImpl.
 */
package kd.ai.ids.core.service;

public interface IDataappService {

    String getAppIdByPlatformCode(String platformCode);
}
