package net.miriria.purchase.bean;

/**
 * Menu row of the member centre, settings and profile lists: title, subtitle, icon resource and an
 * image address.
 */
public class MemberBean {

    private String title;
    private String subTitle;
    /**
     * Drawable resource id of the row icon.
     */
    private int ico;
    private String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getIco() {
        return ico;
    }

    public void setIco(int ico) {
        this.ico = ico;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
