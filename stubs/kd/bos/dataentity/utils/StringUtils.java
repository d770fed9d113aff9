// Stand-in for the platform's string utilities: hands on to hutool's StrUtil.
package kd.bos.dataentity.utils;

import cn.hutool.core.util.StrUtil;

public class StringUtils extends StrUtil {

    public static boolean startsWithIgnoreCase(CharSequence str, CharSequence prefix) {
        return startWithIgnoreCase(str, prefix);
    }
}
