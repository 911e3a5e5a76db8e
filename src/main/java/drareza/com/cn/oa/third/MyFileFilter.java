package drareza.com.cn.oa.third;

import java.io.File;
import java.io.FileFilter;

/**
 * What the attachment picker lists: folders and readable files, without hidden ones (names
 * starting with ".").
 */
public class MyFileFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        return !file.isHidden() && !file.getName().startsWith(".") && file.canRead();
    }
}
