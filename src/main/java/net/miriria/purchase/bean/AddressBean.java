package net.miriria.purchase.bean;

import java.util.List;

/**
 * Area tree read by AddressPickerView from the asset area.json: provinces (Data), each with its
 * cities (AreaData), each with its districts (AreaData). Id is the area code sent to the server.
 */
public class AddressBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Province row; check marks the one picked in the picker list.
     */
    public static class DataBean {

        private int Id;
        private String Name;
        /**
         * Local selection flag, not part of the JSON.
         */
        private boolean check;
        private List<AreaDataBeanX> AreaData;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<AreaDataBeanX> getAreaData() {
            return AreaData;
        }

        /**
         * City row of a province.
         */
        public static class AreaDataBeanX {

            private int Id;
            private String Name;
            private boolean check;
            private List<AreaDataBean> AreaData;

            public int getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public List<AreaDataBean> getAreaData() {
                return AreaData;
            }

            /**
             * District row of a city.
             */
            public static class AreaDataBean {

                private int Id;
                private String Name;
                private boolean check;

                public int getId() {
                    return Id;
                }

                public String getName() {
                    return Name;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }
        }
    }
}
