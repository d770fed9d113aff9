/*
 * Holds one shared constant, ADMINISTRATOR_FID, fixed at 1.
 */
package kd.ai.ids.core.constants;

public class AppConstants {

    public static final long ADMINISTRATOR_FID = 1L;
}
