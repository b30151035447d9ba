/*
 * Holds the parsed reply of the cloud product filter call: an error flag and message around a Data
 * block with the selected class, a class tree, the brand list and the attribute groups. The tree
 * runs from ClassList through Children to ChildrenBean leaves, and only those leaves carry an id.
 * Besides the reply fields, leaf classes, brands and attribute values hold a check flag, and
 * brands a letter. The client sets these through setters, so selection state is kept on the
 * objects themselves.
 */
package net.miriria.purchase.bean.result;

import java.util.List;

/**
 * Result of the cloud product filter call: the selected class, the class tree, brands and
 * attribute filters.
 */
public class CloudProductFilterBean {

    /**
     * The boolean getter is named isIsError because the field name itself already starts with Is.
     */
    private boolean IsError;
    private String Message;
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * The one class the reply marks as chosen; unlike the tree nodes it has setters, so client
         * code can overwrite its id and name after parsing.
         */
        private SelectClassBean SelectClass;
        private List<ClassListBean> ClassList;
        private List<BrandListBean> BrandList;
        private List<FilterListBean> FilterList;

        public SelectClassBean getSelectClass() {
            return SelectClass;
        }

        public List<ClassListBean> getClassList() {
            return ClassList;
        }

        public List<BrandListBean> getBrandList() {
            return BrandList;
        }

        public List<FilterListBean> getFilterList() {
            return FilterList;
        }

        public static class SelectClassBean {

            private int Id;
            private String Name;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * Second-level class with its third-level children.
         */
        public static class ClassListBean {

            private String Name;
            private List<ChildrenBeanX> Children;

            public String getName() {
                return Name;
            }

            public List<ChildrenBeanX> getChildren() {
                return Children;
            }

            /**
             * Third-level node with a name and its ChildrenBean list but no id, so nothing at this
             * level can be filtered by directly.
             */
            public static class ChildrenBeanX {

                private String Name;
                private List<ChildrenBean> Children;

                public String getName() {
                    return Name;
                }

                public List<ChildrenBean> getChildren() {
                    return Children;
                }

                /**
                 * Fourth-level class, the one a product list is filtered by.
                 */
                public static class ChildrenBean {

                    private int Id;
                    private String Name;
                    /**
                     * Local selection state; as a primitive boolean it reads false until setCheck
                     * is called or the reply sets it.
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

        public static class BrandListBean implements Cloneable {

            private int Id;
            private String Name;
            /**
             * Pinyin first letter, filled in on the client for the index bar.
             */
            private String letter;
            /**
             * Selection state for the brand filter, kept apart from the reply's Id and Name.
             */
            private boolean check;

            /**
             * super.clone makes a field-by-field copy; since every field is a primitive or a
             * String, a copy's check and letter can change without touching the original.
             * Cloneable is implemented, so the catch cannot run; it only turns the checked
             * exception into an AssertionError to keep the covariant return free of a throws
             * clause.
             */
            @Override
            public BrandListBean clone() {
            try {
            return (BrandListBean) super.clone();
            } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
            }
            }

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

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        /**
         * Attribute group with its values.
         */
        public static class FilterListBean {

            private String Name;
            private List<ProductFilterListBean> ProductFilterList;

            public String getName() {
                return Name;
            }

            public List<ProductFilterListBean> getProductFilterList() {
                return ProductFilterList;
            }

            public static class ProductFilterListBean implements Cloneable {

                private int Id;
                private int ParentId;
                private String Name;
                /**
                 * Selection state for this attribute value; it starts false and is independent of
                 * any copy made with clone.
                 */
                private boolean check;

                /**
                 * Same copy as in BrandListBean: all fields are primitives or Strings, so a copy's
                 * check flag is independent, and the catch exists only to satisfy the checked
                 * signature.
                 */
                @Override
                public ProductFilterListBean clone() {
                try {
                return (ProductFilterListBean) super.clone();
                } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
                }
                }

                public int getId() {
                    return Id;
                }

                public int getParentId() {
                    return ParentId;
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
