package com.drareza.module_im_chat.ui.constant;

import android.os.Environment;

import java.io.File;

/**
 * File locations of the chat module.
 */
public class FileConstants {

    /**
     * 聊天图片压缩后的保存目录 (PictureSelector compressSavePath). The directory is made if it is
     * missing.
     */
    public static String getChatPicPath() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "oa_pics" + File.separator + "chat";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }
}
