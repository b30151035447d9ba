package net.miriria.purchase.bean.result;

import java.util.List;

/**
 * Result of the product brand list.
 */
public class BandListBean {

    private boolean IsError;
    private String Message;
    private List<DataBean> Data;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private int Id;
        private String Name;
        /**
         * Pinyin first letter, filled in on the client for the index bar.
         */
        private String letter;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }
    }
}
