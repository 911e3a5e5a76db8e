/*
 * Pairs a presenter that loads a salary sheet for the given aid, with a showCover flag passed
 * alongside, and a view that receives the resulting bean.
 */
package drareza.com.cn.oa.mine.contract;

import cn.com.pl.base_v2.IBasePresenter;
import cn.com.pl.base_v2.IBaseView;
import cn.com.pl.bean.SalarySheetBean;

public interface SalarySheetContract {

    interface View extends IBaseView {

        void actionSetSalarySheet(SalarySheetBean salarySheetBean);

    }

    interface Presenter extends IBasePresenter<View> {

        void getSalarySheet(String aid,boolean showCover);

    }


}
