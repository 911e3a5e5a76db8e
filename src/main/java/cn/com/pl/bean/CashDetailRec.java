/*
 * Nests a cash report under data. Income holds a total and name/value pairs, Pay holds a total and
 * typed groups of payment lines, and date labels the report. Every amount is a string.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

public class CashDetailRec extends BaseBean {
    public Data data;

    public static class Data {
        public Income income;
        public Pay pay;
        public String date;

        public static class Income {

           /**
            * This field is spelled totalAmout, while Pay uses totalAmount, so code that reads both
            * must use each name as written.
            */
           public String totalAmout;
           public List<Detail> detail;

            public static class Detail {
                public String name;
                public String value;
            }
        }

        public static class Pay {
            public String totalAmount;
            public List<TypeList> typeList;
            
            public static class TypeList {
                public String type;
                public List<PayList> payList;

                public static class PayList {
                    public String payDetail;
                    public String payAmount;
                }
            }
        }
    }
}
