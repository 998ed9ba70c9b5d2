/*
 * Integration tests that start the whole application once and exercise the user mapper against the
 * live context. The mapper is fetched a single time and shared by every test. Only one test clears
 * the table first. Routing between data sources is switched through the thread-local holder.
 */
package cn.com.obmenix.bootframe;

import static org.junit.Assert.*;

import cn.com.obmenix.bootframe.dao.config.datasource.dynamic.DynamicDataSourceContextHolder;
import cn.com.obmenix.bootframe.dao.mapper.user.UserMapper;
import cn.com.obmenix.bootframe.model.user.User;
import java.util.Arrays;
import org.junit.*;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import tk.mybatis.mapper.entity.Condition;

public class ApplicationTest {
    private static UserMapper userMapper;

    @BeforeClass
    public static void start() {
        // Port 0 lets the embedded server bind any free port, so the run cannot clash with another
        // instance.
        userMapper = SpringApplication.run(ApplicationJar.class, "--server.port=0").getBean(UserMapper.class);
    }

    private static User user(String name) {
        User user = new User();
        user.setName(name);
        return user;
    }

    @Test
    public void warRegistersApplicationWar() {
        assertTrue(new ApplicationWar().configure(new SpringApplicationBuilder()).build().getSources().contains(ApplicationWar.class));
    }

    @Test
    public void getUserReturnsLowestId() {
        // An entity with every field null matches all rows, so this empties the table and the row
        // named a gets the lowest id.
        userMapper.delete(new User());
        userMapper.insertList(Arrays.asList(user("a"), user("b")));
        assertEquals("a", userMapper.getUser().getName());
    }

    @Test
    public void commonMapperMethods() {
        userMapper.insertList(Arrays.asList(user("a"), user("b")));
        Condition condition = new Condition(User.class);
        condition.createCriteria().andEqualTo("name", "b");
        // Joins two ids into a comma-separated string, say 5,6, which is the form selectByIds and
        // deleteByIds accept.
        String ids = userMapper.selectAll().get(0).getId() + "," + userMapper.selectByCondition(condition).get(0).getId();
        assertEquals(2, userMapper.selectByIds(ids).size());
        assertEquals(2, userMapper.deleteByIds(ids));
    }

    @Test
    public void routesToSelectedDataSource() {
        userMapper.insert(new User());
        // Routes this thread's queries to the slave source, which does not hold the row just
        // inserted.
        DynamicDataSourceContextHolder.setDataSourceType("slave");
        assertNull(userMapper.getUser());
        // A null key sends queries back to the default source and leaves the holder cleared for
        // later tests.
        DynamicDataSourceContextHolder.setDataSourceType(null);
        assertNotNull(userMapper.getUser());
    }
}
