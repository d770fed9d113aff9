/*
 * Hands out one shared IdsServerServiceImpl, cast to the requested contract type.
 */
package kd.ai.ids.core.service;

public class Services {

    private static final IdsServerServiceImpl INSTANCE = new IdsServerServiceImpl();

    public static <T> T get(Class<T> type) {
        return type.cast(INSTANCE);
    }
}
