package cn.com.pl.bean;

import java.io.Serializable;

/**
 * An attachment as shown in the attachment lists. fileType "1" = picture, "2" = other file;
 * fileSize is in KB. Serializable because it sits in beans passed as extras or deep-copied.
 */
public class FileTypeBean implements Serializable {
    private String fileType;
    private String filePath;
    private String fileName;
    private double fileSize;

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public double getFileSize() {
        return fileSize;
    }

    public void setFileSize(double fileSize) {
        this.fileSize = fileSize;
    }
}
