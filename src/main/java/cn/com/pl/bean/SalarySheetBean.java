/*
 * Maps a salary sheet: data holds the id, mobile, amounts and payroll time as strings, plus groups
 * that each have a name and a list of name/value display rows. Amounts stay strings, so they are
 * shown as given and never summed here.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class SalarySheetBean extends BaseBean{

    public DataBean data;

    public static class DataBean {

        public String id;
        public String mobile;
        public String actualAmount;
        public String waitAmount;
        public String payrollTime;
        public List<SalaryCardGroupRespBean> salaryCardGroupResp;

        public static class SalaryCardGroupRespBean {
            /**
             * groupName : 收入
             * salaryCardRespList : [{"viewName":"基本工资","viewValue":"2800.00"},{"viewName":"计绩工资","viewValue":"2591.75"}]
             */

            public String groupName;
            public List<SalaryCardRespListBean> salaryCardRespList;

            public static class SalaryCardRespListBean {
                /**
                 * viewName : 基本工资
                 * viewValue : 2800.00
                 */

                public String viewName;
                public String viewValue;
            }
        }
    }
}
