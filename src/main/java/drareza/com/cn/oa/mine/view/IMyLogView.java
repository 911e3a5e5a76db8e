package drareza.com.cn.oa.mine.view;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.bean.LogsSearchBean;
import cn.com.pl.bean.MailSearchMembersBean;

public interface IMyLogView {
    void actionGetSearchList(MailSearchMembersBean data, BasePresenter.RequestMode requestMode);

    void actionGetLogsInfoSearch(LogsSearchBean data, BasePresenter.RequestMode requestMode);
}
