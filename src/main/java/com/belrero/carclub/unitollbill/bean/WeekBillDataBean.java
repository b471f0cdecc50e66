/*
 * Nests three levels. A month holds its week ranges, and each week holds its begin and end text,
 * its index in the month and a list of totals. Each total gives a type with its money and count.
 * All values are read-only through getters.
 */
package com.belrero.carclub.unitollbill.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One month of the weekly bill: its weeks and, per week, the totals by type (1 toll, 2 refund).
 */
public class WeekBillDataBean implements Serializable {
    private String monthOfYear;
    private List<WeekRangesBean> weekRanges;

    public String getMonthOfYear() {
        return monthOfYear;
    }

    public List<WeekRangesBean> getWeekRanges() {
        return weekRanges;
    }

    public static class WeekRangesBean implements Serializable {
        private String begin;
        private String end;
        private int weekOfMonth;
        private List<StatisTypeBean> statisType;

        public String getBegin() {
            return begin;
        }

        public String getEnd() {
            return end;
        }

        public int getWeekOfMonth() {
            return weekOfMonth;
        }

        public List<StatisTypeBean> getStatisType() {
            return statisType;
        }

        public static class StatisTypeBean implements Serializable {
            private int type;
            /**
             * money and times are ints, unlike the text amounts on the trip beans, so week totals
             * can be added up without parsing.
             */
            private int money;
            private int times;

            public int getType() {
                return type;
            }

            public int getMoney() {
                return money;
            }

            public int getTimes() {
                return times;
            }
        }
    }
}
