package net.miriria.purchase.bean;

/**
 * Generic row for lists and pickers: an id, a key (the shown label), a subtitle and a value.
 */
public class KeyValueBean {

    private int id;
    private String key;
    private String subTitle;
    private String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
