/*
 * Runs the mservice implementations end to end against the local server from Host, started once on
 * port 8090, which is the default url that the core client posts to. Before each test, the
 * thread's context is set to tenant c100 and account dc1. Fields are then read from the returned
 * JSON text with JSONPath.
 */
package kd.ai.ids.mservice;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONPath;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import host.Host;
import kd.bos.context.RequestContext;

public class ServicesTest {

    @BeforeClass
    public static void startServer() {
        // This must run before any test, because every service call posts to this port.
        Host.startIdsServer(8090);
    }

    @Before
    public void setContext() {
        setContext("c100");
    }

    /**
     * RequestContext is held per thread, so a call made later on this same thread sees the tenant
     * set here.
     */
    private static void setContext(String tenantId) {
        RequestContext rc = new RequestContext();
        rc.setTenantId(tenantId);
        rc.setAccountId("dc1");
        RequestContext.set(rc);
    }

    @Test
    public void getInfo() {
        CustomServiceImpl service = new CustomServiceImpl();
        // An api without a leading slash under ids/clientproxy/helper is accepted, and the
        // server's data comes back in the reply.
        assertEquals("Demo app", JSONPath.read(service.getInfo("ids/clientproxy/helper/getAppInfo", "{\"appId\":\"app1\"}"), "$.data.name"));
        // An empty api, a slash-led path outside the helper paths, and a path that uses .. to
        // climb out of ids/data/helper each get an error message back instead of a result.
        assertEquals("api不能为空", JSONPath.read(service.getInfo("", null), "$.message"));
        assertEquals("api不合法", JSONPath.read(service.getInfo("/ids/other", null), "$.message"));
        assertEquals("api不合法", JSONPath.read(service.getInfo("ids/data/helper/../x", null), "$.message"));
    }

    @Test
    public void getTenantAppAndTaskInfo() {
        SpecialServiceImpl service = new SpecialServiceImpl();
        // getTenantInfo takes no arguments, while the ids-demo identifier resolves to appId app1
        // for the app lookup.
        assertEquals(1001, JSONPath.read(service.getTenantInfo(), "$.data.tenantId"));
        assertEquals("app1", JSONPath.read(service.getAppInfo("ids-demo"), "$.data.appId"));
        assertEquals("done", JSONPath.read(service.getTaskInfo("ids-demo", 1), "$.data.status"));
    }

    @Test
    public void getSubInfo() {
        SpecialServiceImpl service = new SpecialServiceImpl();
        assertEquals("2027-12-31", JSONPath.read(service.getSubInfo("ids-demo"), "$.data.expireDate"));
        // Switching the thread's tenant in the middle of the test changes the sub lookup's reply:
        // the unknown tenant gets an error code back rather than an exception.
        setContext("unknown");
        assertEquals("tenant not found", JSONPath.read(service.getSubInfo("ids-demo"), "$.errorCode"));
    }
}
