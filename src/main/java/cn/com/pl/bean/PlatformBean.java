/*
 * Wraps the list of platforms a proposal can be carried out on. Each entry carries only a display
 * name, and getProposalImplPlatformList returns null when the list was never set.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

/**
 * Platforms a proposal can be carried out on.
 */
public class PlatformBean extends BaseBean {
    private List<ProposalImplPlatformListBean> proposalImplPlatformList;

    public List<ProposalImplPlatformListBean> getProposalImplPlatformList() {
        return proposalImplPlatformList;
    }

    public static class ProposalImplPlatformListBean {
        private String platformName;

        public String getPlatformName() {
            return platformName;
        }
    }
}
