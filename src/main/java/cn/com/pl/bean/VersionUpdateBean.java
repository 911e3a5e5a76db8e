package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.io.Serializable;

/**
 * Latest app version; version is null when there is none.
 */
public class VersionUpdateBean extends BaseBean {
    private VersionBean version;

    public VersionUpdateBean.VersionBean getVersion() {
        return version;
    }

    /**
     * Passed to VersionUpdateDetailsActivity as a Serializable extra. versionNum is compared with
     * the app's versionCode; forceUpdate 1 lets the update be put off (下次再说), any other value
     * forces it (the dialog stays up).
     */
    public static class VersionBean implements Serializable {
        private int versionNum;
        private String version;
        private String description;
        private String downloadUrl;
        private int forceUpdate;

        public int getVersionNum() {
            return versionNum;
        }

        public String getVersion() {
            return version;
        }

        public String getDescription() {
            return description;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getForceUpdate() {
            return forceUpdate;
        }
    }
}
