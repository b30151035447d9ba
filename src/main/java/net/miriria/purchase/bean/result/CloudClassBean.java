/*
 * Holds a category-tree result in the shared envelope shape, with Data wrapping a ClassList of
 * top-level entries. Each ClassListBean holds ChildrenBeanX entries, which hold ChildrenBean
 * entries whose own Children list is untyped, so the typed tree is three levels deep. Every class
 * implements Serializable, so a whole tree can go through Java serialization as long as the List
 * objects passed to the setters are serializable too. ParentId and Lv are stored as given, and
 * nothing checks them against the real nesting.
 */
package net.miriria.purchase.bean.result;

import java.io.Serializable;
import java.util.List;

//                  网络请求云购商品分类返回实体类
public class CloudClassBean implements Serializable{

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding or
     * removing a field changes that value, and data serialized under the earlier shape then fails
     * to read.
     */
    private boolean IsError;
    private boolean IsWarn;
    private String Message;
    private DataBean Data;
    public boolean isIsError() {
        return IsError;
    }
    public void setIsError(boolean IsError) {this.IsError = IsError;}
    public boolean isIsWarn() {return IsWarn;}
    public void setIsWarn(boolean IsWarn) {this.IsWarn = IsWarn;}
    public String getMessage() {return Message;}
    public void setMessage(String Message) {this.Message = Message;}
    public DataBean getData() {
        return Data;
    }
    public void setData(DataBean Data) {
        this.Data = Data;
    }
    /**
     * Only wraps the top-level list, which is null until setClassList runs.
     */
    public static class DataBean implements Serializable {

        private List<ClassListBean> ClassList;

        public List<ClassListBean> getClassList() {
            return ClassList;
        }

        public void setClassList(List<ClassListBean> ClassList) {
            this.ClassList = ClassList;
        }

        /**
         * Top-level category entry. It alone carries the check flag; the nested levels do not.
         */
        public static class ClassListBean implements Serializable {
            private int Id;
            private String Name;
            /**
             * ParentId and Lv are stored as given. Changing a ParentId does not move an entry,
             * because its place in the tree comes only from which Children list holds it.
             */
            private int ParentId;
            private int Lv;
            private String Image;
            private String ShowImage;
            /**
             * No sorting happens here: list order is whatever the setter received, regardless of
             * DisplayOrder.
             */
            private int DisplayOrder;
            /**
             * Typed to ChildrenBeanX, one level deeper. A null list and an empty list both mean no
             * children, but callers must handle the two cases separately.
             */
            private List<ChildrenBeanX> Children;

            /**
             * Not transient, so its current value is written and restored with the other fields
             * when the object is serialized.
             */
            private boolean check;//是否被点击


            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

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

            public int getParentId() {
                return ParentId;
            }

            public void setParentId(int ParentId) {
                this.ParentId = ParentId;
            }

            public int getLv() {
                return Lv;
            }

            public void setLv(int Lv) {
                this.Lv = Lv;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }

            public String getShowImage() {
                return ShowImage;
            }

            public void setShowImage(String ShowImage) {
                this.ShowImage = ShowImage;
            }

            public int getDisplayOrder() {
                return DisplayOrder;
            }

            public void setDisplayOrder(int DisplayOrder) {
                this.DisplayOrder = DisplayOrder;
            }

            /**
             * Returns the live list, so edits through it change this entry's subtree.
             */
            public List<ChildrenBeanX> getChildren() {
                return Children;
            }

            public void setChildren(List<ChildrenBeanX> Children) {
                this.Children = Children;
            }

            /**
             * Second level: the same seven data fields as ClassListBean, but without check.
             */
            public static class ChildrenBeanX implements Serializable{

                private int Id;
                private String Name;
                private int ParentId;
                private int Lv;
                private String Image;
                private String ShowImage;
                private int DisplayOrder;
                /**
                 * Typed to ChildrenBean, the third and last typed level.
                 */
                private List<ChildrenBean> Children;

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

                public int getParentId() {
                    return ParentId;
                }

                public void setParentId(int ParentId) {
                    this.ParentId = ParentId;
                }

                public int getLv() {
                    return Lv;
                }

                public void setLv(int Lv) {
                    this.Lv = Lv;
                }

                public String getImage() {
                    return Image;
                }

                public void setImage(String Image) {
                    this.Image = Image;
                }

                public String getShowImage() {
                    return ShowImage;
                }

                public void setShowImage(String ShowImage) {
                    this.ShowImage = ShowImage;
                }

                public int getDisplayOrder() {
                    return DisplayOrder;
                }

                public void setDisplayOrder(int DisplayOrder) {
                    this.DisplayOrder = DisplayOrder;
                }

                public List<ChildrenBean> getChildren() {
                    return Children;
                }

                public void setChildren(List<ChildrenBean> Children) {
                    this.Children = Children;
                }

                /**
                 * Third level. Its Children list is List<?>, so anything deeper is read back only
                 * as Object.
                 */
                public static class ChildrenBean implements Serializable{

                    private int Id;
                    private String Name;
                    private int ParentId;
                    private int Lv;
                    private String Image;
                    private String ShowImage;
                    private int DisplayOrder;
                    /**
                     * Through List<?> only null can be added, and for serialization to succeed
                     * every element placed here must itself be serializable.
                     */
                    private List<?> Children;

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

                    public int getParentId() {
                        return ParentId;
                    }

                    public void setParentId(int ParentId) {
                        this.ParentId = ParentId;
                    }

                    public int getLv() {
                        return Lv;
                    }

                    public void setLv(int Lv) {
                        this.Lv = Lv;
                    }

                    public String getImage() {
                        return Image;
                    }

                    public void setImage(String Image) {
                        this.Image = Image;
                    }

                    public String getShowImage() {
                        return ShowImage;
                    }

                    public void setShowImage(String ShowImage) {
                        this.ShowImage = ShowImage;
                    }

                    public int getDisplayOrder() {
                        return DisplayOrder;
                    }

                    public void setDisplayOrder(int DisplayOrder) {
                        this.DisplayOrder = DisplayOrder;
                    }

                    public List<?> getChildren() {
                        return Children;
                    }

                    public void setChildren(List<?> Children) {
                        this.Children = Children;
                    }
                }
            }
        }
    }
}
