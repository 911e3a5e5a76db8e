package cn.com.pl.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.entity.LocalMedia;

import cn.com.pl.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The form of an approval template. The edited templateAttribute goes back as the body of
 * approval/task/info; on the way ApprovalTemPlatePresenter turns it into a fastjson string and
 * parses it again, so the keys the server needs (attribute, attributeName, attrType, value, the
 * flow people) have setters for fastjson.
 */
public class ApprovalAttrBean extends BaseBean {
    private TemplateAttributeBean templateAttribute;

    public TemplateAttributeBean getTemplateAttribute() {
        return templateAttribute;
    }

    public static class TemplateAttributeBean {
        private String templateNo;
        private List<AttrListBean> attrList;
        private List<FlowApprovalListBean> flowApprovalList;
        private List<FlowRecipientsListBean> flowRecipientsList;

        public void setTemplateNo(String templateNo) {
            this.templateNo = templateNo;
        }

        public List<AttrListBean> getAttrList() {
            return attrList;
        }

        public void setAttrList(List<AttrListBean> attrList) {
            this.attrList = attrList;
        }

        public List<FlowApprovalListBean> getFlowApprovalList() {
            return flowApprovalList;
        }

        public void setFlowApprovalList(List<FlowApprovalListBean> flowApprovalList) {
            this.flowApprovalList = flowApprovalList;
        }

        public List<FlowRecipientsListBean> getFlowRecipientsList() {
            return flowRecipientsList;
        }

        public void setFlowRecipientsList(List<FlowRecipientsListBean> flowRecipientsList) {
            this.flowRecipientsList = flowRecipientsList;
        }

        /**
         * One field of the form. attrType picks the row layout (its number is the item type):
         * "00"/"01" input, "02" date, "03" drop-down, "04" single choice, "05" attachments,
         * "06" group of sub-fields (attributeList), "07" multiple choice, "08" read-only,
         * "09" risk result. value holds the entry as text or JSON. Serializable so a "06" group
         * can be copied with CloneUtil.
         */
        public static class AttrListBean implements MultiItemEntity, Serializable {
            private String attribute;
            private String attributeName;
            private String attrType;
            private String value;
            private int sort;
            /**
             * sort of the field that a cascade of this field fills.
             */
            private int setSort;
            private String cascadeNum;
            private String reqMethod;
            private String attrState;
            private String checkType;
            private int totalLength;
            private int decimalLength;
            private String dateType;
            private String isList;
            private String isFlowType;
            private String isSettlement;
            private List<AttrValueListBean> attrValueList;
            private List<AttributeListBean> attributeList;
            private List<FileListBean> fileList;
            /**
             * A row from the server is both the first and the last of its group; a copy made on
             * screen is inserted as the new last row and is never the first.
             */
            private boolean firstSubItem = true;
            private boolean lastSubItem = true;
            /**
             * Attachments as shown on screen, index-aligned with fileList.
             */
            private List<FileTypeBean> fileTypeBeanList;
            /**
             * Picked pictures for the preview, index-aligned with fileTypeBeanList. Screen state
             * only: left out of copies and of the submitted JSON.
             */
            private transient List<LocalMedia> picToFileList;

            @Override
            public int getItemType() {
                return Integer.parseInt(attrType);
            }

            public String getAttribute() {
                return attribute;
            }

            public void setAttribute(String attribute) {
                this.attribute = attribute;
            }

            public String getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(String attributeName) {
                this.attributeName = attributeName;
            }

            public String getAttrType() {
                return attrType;
            }

            public void setAttrType(String attrType) {
                this.attrType = attrType;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getSort() {
                return sort;
            }

            public int getSetSort() {
                return setSort;
            }

            public String getCascadeNum() {
                return cascadeNum;
            }

            public String getReqMethod() {
                return reqMethod;
            }

            public String getAttrState() {
                return attrState;
            }

            public String getCheckType() {
                return checkType;
            }

            public int getTotalLength() {
                return totalLength;
            }

            public int getDecimalLength() {
                return decimalLength;
            }

            public String getDateType() {
                return dateType;
            }

            public String getIsList() {
                return isList;
            }

            public String getIsFlowType() {
                return isFlowType;
            }

            public String getIsSettlement() {
                return isSettlement;
            }

            public void setIsSettlement(String isSettlement) {
                this.isSettlement = isSettlement;
            }

            public List<AttrValueListBean> getAttrValueList() {
                return attrValueList;
            }

            public List<AttributeListBean> getAttributeList() {
                return attributeList;
            }

            public List<FileListBean> getFileList() {
                return fileList;
            }

            public boolean getFirstSubItem() {
                return firstSubItem;
            }

            public void setFirstSubItem(boolean firstSubItem) {
                this.firstSubItem = firstSubItem;
            }

            public boolean getLastSubItem() {
                return lastSubItem;
            }

            public void setLastSubItem(boolean lastSubItem) {
                this.lastSubItem = lastSubItem;
            }

            public List<FileTypeBean> getFileTypeBeanList() {
                return fileTypeBeanList;
            }

            public void setFileTypeBeanList(List<FileTypeBean> fileTypeBeanList) {
                this.fileTypeBeanList = fileTypeBeanList;
            }

            public List<LocalMedia> getPicToFileList() {
                return picToFileList;
            }

            public void setPicToFileList(List<LocalMedia> picToFileList) {
                this.picToFileList = picToFileList;
            }

            /**
             * An option of a choice field.
             */
            public static class AttrValueListBean implements Serializable {
                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }
            }

            /**
             * A sub-field of a "06" group; same attrType codes as the group rows (0 to 4 and 7
             * are shown). The filled group is stored as a JSON array in the group's value and read
             * back with fastjson on the details screen.
             */
            public static class AttributeListBean implements MultiItemEntity, Serializable {
                private String attributeName;
                private String attrType;
                private String value;
                private String attrState;
                private String checkType;
                private int totalLength;
                private int decimalLength;
                private String dateType;
                private List<AttrValueListBean> attrValueList;

                @Override
                public int getItemType() {
                    return Integer.parseInt(attrType);
                }

                public String getAttributeName() {
                    return attributeName;
                }

                public void setAttributeName(String attributeName) {
                    this.attributeName = attributeName;
                }

                public String getAttrType() {
                    return attrType;
                }

                public void setAttrType(String attrType) {
                    this.attrType = attrType;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getAttrState() {
                    return attrState;
                }

                public String getCheckType() {
                    return checkType;
                }

                public int getTotalLength() {
                    return totalLength;
                }

                public int getDecimalLength() {
                    return decimalLength;
                }

                public String getDateType() {
                    return dateType;
                }

                public List<AttrValueListBean> getAttrValueList() {
                    return attrValueList;
                }

                public void setAttrValueList(List<AttrValueListBean> attrValueList) {
                    this.attrValueList = attrValueList;
                }
            }

            /**
             * An uploaded file as the file service returns it. size is the size in bytes as a
             * String; fileSize repeats it when a log is sent. Also travels as fastjson strings.
             */
            public static class FileListBean implements Serializable {
                private String fileName;
                private String filePath;
                private String size;
                private String fileSize;

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public String getFilePath() {
                    return filePath;
                }

                public void setFilePath(String filePath) {
                    this.filePath = filePath;
                }

                public String getSize() {
                    return size;
                }

                public void setSize(String size) {
                    this.size = size;
                }

                public String getFileSize() {
                    return fileSize;
                }

                public void setFileSize(String fileSize) {
                    this.fileSize = fileSize;
                }
            }
        }

        /**
         * An approval step of the flow.
         */
        public static class FlowApprovalListBean {
            private String nodeName;
            private String userName;

            public String getNodeName() {
                return nodeName;
            }

            public void setNodeName(String nodeName) {
                this.nodeName = nodeName;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        /**
         * A person the approval is copied to.
         */
        public static class FlowRecipientsListBean {
            private String userName;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
