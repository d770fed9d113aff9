// Stand-in for the platform's log factory: its Log writes each line to standard error.
package kd.bos.logging;

import cn.hutool.core.util.StrUtil;

public class LogFactory {

    public static Log getLog(Class<?> type) {
        return (format, args) -> System.err.println(StrUtil.format(format, args));
    }
}
