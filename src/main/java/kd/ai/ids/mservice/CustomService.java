/*
 * Contract for calling a server api by path with a JSON params string, returning JSON text.
 */
package kd.ai.ids.mservice;

public interface CustomService {

    String getInfo(String api, String params);
}
