package net.miriria.purchase.bean;

/**
 * Entry of the point-record filter: the shown name and the type number sent with the query.
 */
public class PointLookupBean {

    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
