/*
 * Holds the parsed reply of the product class list: an error flag and a list of first-level
 * classes, each with named groups that hold the selectable classes. Unlike most replies here, it
 * has no Message field. Only the innermost level has an id and a check flag with a setter, so
 * selection state lives on those leaf objects.
 */
package net.miriria.purchase.bean.result;

import java.util.List;

/**
 * Result of the product class list: first-level classes with their groups and classes.
 */
public class ProductClassBean {

    private boolean IsError;
    private List<DataBean> Data;

    public boolean isIsError() {
        return IsError;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String Name;
        private List<ChildClassListBeanX> ChildClassList;

        public String getName() {
            return Name;
        }

        public List<ChildClassListBeanX> getChildClassList() {
            return ChildClassList;
        }

        public static class ChildClassListBeanX {

            private String Name;
            private List<ChildClassListBean> ChildClassList;

            public String getName() {
                return Name;
            }

            public List<ChildClassListBean> getChildClassList() {
                return ChildClassList;
            }

            public static class ChildClassListBean {

                private int Id;
                private String Name;
                /**
                 * Local selection state; as a primitive boolean it is false until setCheck is
                 * called or the reply sets it.
                 */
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
