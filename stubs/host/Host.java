// Stand-in for the platform that loads and calls the services, and for the IDS server they reach.
package host;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.thread.GlobalThreadPool;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.http.HttpUtil;
import cn.hutool.http.server.SimpleServer;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import kd.ai.ids.core.response.BaseResult;
import kd.bos.context.RequestContext;

public class Host {

    public static SimpleServer startIdsServer(int port) {
        JSONObject records = JSON.parseObject(FileUtil.readUtf8String(new File("stubs/ids-server.json")));
        SimpleServer server = HttpUtil.createServer(port).addAction("/", (request, response) -> {
            JSONObject body = JSON.parseObject(request.getBody());
            body.remove("requestContext");
            JSONArray list = records.getJSONArray(request.getPath());
            BaseResult result = BaseResult.fail("not found", request.getPath());
            for(int i = 0; list != null && !body.isEmpty() && i < list.size(); i++) {
                if(list.getJSONObject(i).entrySet().containsAll(body.entrySet())) {
                    result = new BaseResult();
                    result.put("success", true);
                    result.put("data", list.get(i));
                    break;
                }
            }
            response.write(result.toJSONString(), "application/json");
        });
        server.start();
        return server;
    }

    public static void main(String[] args) {
        SimpleServer server = startIdsServer(8090);
        try {
            RequestContext rc = new RequestContext();
            rc.setTenantId(args[0]);
            rc.setAccountId(args[1]);
            RequestContext.set(rc);
            Object service = ReflectUtil.newInstance("kd.ai.ids.mservice." + args[2] + "Impl");
            Method method = ReflectUtil.getMethodByName(service.getClass(), args[3]);
            String result = ReflectUtil.invoke(service, method, (Object[]) Arrays.copyOfRange(args, 4, args.length));
            System.out.println(result);
        } finally {
            server.getRawServer().stop(0);
            GlobalThreadPool.shutdown(true);
        }
    }
}
