/*
 * Keeps a data source key for each thread: each thread sees only the value it set itself, and null
 * before any set.
 */
package cn.com.obmenix.bootframe.dao.config.datasource.dynamic;

public class DynamicDataSourceContextHolder {
    private static final ThreadLocal<String> TYPE = new ThreadLocal<>();

    public static String getDataSourceType() {
        return TYPE.get();
    }

    public static void setDataSourceType(String dataSourceType) {
        TYPE.set(dataSourceType);
    }
}
