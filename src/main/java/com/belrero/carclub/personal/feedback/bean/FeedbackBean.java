package com.belrero.carclub.personal.feedback.bean;

import java.util.List;

/**
 * 常见问题: the questions grouped by category.
 */
public class FeedbackBean {
    private List<Feedback> data;

    public List<Feedback> getData() {
        return data;
    }

    public static class Feedback {
        private String category;//问题分类
        private List<Datas> data;

        public String getCategory() {
            return category;
        }

        public List<Datas> getData() {
            return data;
        }

        public static class Datas {
            private String question;
            private String answer;

            public String getQuestion() {
                return question;
            }

            public String getAnswer() {
                return answer;
            }
        }
    }
}
