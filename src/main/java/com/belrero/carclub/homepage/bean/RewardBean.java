/*
 * Read-only holder for a task reward. It implements Serializable, so a whole reward, including its
 * coupon list, can go through Java serialization. integrall and rewardJumpType are primitive ints
 * and read as 0 when absent.
 */
package com.belrero.carclub.homepage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reward of a finished task: points plus coupons.
 */
public class RewardBean implements Serializable {
    private int integrall;
    private int rewardJumpType;
    private String rewardJumpUrl;
    private List<EntityListBean> entityList;

    public int getIntegrall() {
        return integrall;
    }

    public int getRewardJumpType() {
        return rewardJumpType;
    }

    public String getRewardJumpUrl() {
        return rewardJumpUrl;
    }

    public List<EntityListBean> getEntityList() {
        return entityList;
    }

    /**
     * This class must be Serializable as well, because serializing a RewardBean also serializes
     * each list element. A non-serializable element would make writing fail with
     * NotSerializableException. money and expire stay as text, as received.
     */
    public static class EntityListBean implements Serializable {
        private String title;
        private String typeName;
        private String money;
        private String remark;
        private String expire;
        private int jumpType;
        private String jumpValue;

        public String getTitle() {
            return title;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getMoney() {
            return money;
        }

        public String getRemark() {
            return remark;
        }

        public String getExpire() {
            return expire;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpValue() {
            return jumpValue;
        }
    }
}
