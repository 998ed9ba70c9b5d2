/*
 * Builds one routing DataSource bean: a master and a slave data source are created from a single
 * URL template and registered as targets of a DynamicDataSource, with master set as the default
 * target.
 */
package cn.com.obmenix.bootframe.dao.config;

import cn.com.obmenix.bootframe.dao.config.datasource.dynamic.DynamicDataSource;
import java.util.HashMap;
import java.util.Map;
import javax.sql.DataSource;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.jdbc.DataSourceBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * MyBatis配置类
 */
@Configuration
@EnableTransactionManagement
public class MyBatisConfig {
    @Bean
    public DataSource dataSource(@Value("${datasource.url}") String url) {
        Map<Object, Object> targets = new HashMap<>();
        for (String name : new String[] {"master", "slave"}) {
            targets.put(name, DataSourceBuilder.create().url(String.format(url, name)).build());
        }
        DynamicDataSource dataSource = new DynamicDataSource();
        dataSource.setTargetDataSources(targets);
        dataSource.setDefaultTargetDataSource(targets.get("master"));
        return dataSource;
    }
}
