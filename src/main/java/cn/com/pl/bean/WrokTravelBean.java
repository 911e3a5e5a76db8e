/*
 * Nests a report period's business trips three levels deep. WorkReportTravelBean holds a message
 * and one TravelDetailListBean per person, and each person holds the legs of their trips as
 * MileageDetailListBean entries. All values are read-only strings or ints set from outside. Times
 * come as ready-made text in startTimeText and endTimeText, and totals as display text, so no
 * parsing or arithmetic happens here.
 */
package cn.com.pl.bean;

import cn.com.pl.base.BaseBean;

import java.util.List;

/**
 * Business trips of a report period, per person.
 */
public class WrokTravelBean extends BaseBean {
    private WorkReportTravelBean workReportTravel;

    public WorkReportTravelBean getWorkReportTravel() {
        return workReportTravel;
    }

    public static class WorkReportTravelBean {
        private String viewMessage;
        private List<TravelDetailListBean> travelDetailList;

        public String getViewMessage() {
            return viewMessage;
        }

        public List<TravelDetailListBean> getTravelDetailList() {
            return travelDetailList;
        }

        /**
         * One person's trips; mileageTotalView is the total in km, ready for display.
         */
        public static class TravelDetailListBean {
            private String name;
            /**
             * Already formatted for display, so totals cannot be added up without first parsing
             * this text back into a number.
             */
            private String mileageTotalView;
            private List<MileageDetailListBean> mileageDetailList;

            public String getName() {
                return name;
            }

            public String getMileageTotalView() {
                return mileageTotalView;
            }

            public List<MileageDetailListBean> getMileageDetailList() {
                return mileageDetailList;
            }

            /**
             * One leg; isRound 1 picks the single-arrow icons, any other value the double arrows.
             */
            public static class MileageDetailListBean {
                private String departure;
                private String destination;
                private String startTimeText;
                private String endTimeText;
                /**
                 * An int, so an absent value reads as 0 and takes the double-arrow icons. For
                 * example, 1 gives single arrows, while 0 or 2 give double arrows.
                 */
                private int isRound;

                public String getDeparture() {
                    return departure;
                }

                public String getDestination() {
                    return destination;
                }

                public String getStartTimeText() {
                    return startTimeText;
                }

                public String getEndTimeText() {
                    return endTimeText;
                }

                public int getIsRound() {
                    return isRound;
                }
            }
        }
    }
}
