// Stand-in for the platform's org service: its root org is 1.
package kd.bos.servicehelper.org;

public class OrgUnitServiceHelper {

    public static long getRootOrgId() {
        return 1L;
    }
}
