/*
 * Plain user entity whose id field carries the JPA @Id marker, which the common mapper treats as
 * the primary key.
 */
package cn.com.obmenix.bootframe.model.user;

import javax.persistence.Id;

public class User {
    @Id
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
