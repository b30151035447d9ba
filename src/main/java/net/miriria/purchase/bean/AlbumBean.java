package net.miriria.purchase.bean;

/**
 * Picture set handed to WebAlbumActivity as JSON: urls is a comma-separated list of image
 * addresses and current the one that was tapped.
 */
public class AlbumBean {

    private String urls;
    private String current;

    public String getUrls() {
        return urls;
    }

    public String getCurrent() {
        return current;
    }
}
