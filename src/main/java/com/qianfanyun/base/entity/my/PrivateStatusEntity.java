/*
 * Only the nested Data type holds content: the deletion agreement text and its link, both strings
 * that read null until set. The outer class has no fields, and since Data is static it is created
 * on its own without an outer instance.
 */
package com.qianfanyun.base.entity.my;

/**
 * The account's privacy status (GET user/private-status): the account-deletion agreement.
 */
public class PrivateStatusEntity {

    public static class Data {
        private String delete_user_agreement;
        private String delete_user_agreement_link;

        public String getDelete_user_agreement() {
            return delete_user_agreement;
        }

        public void setDelete_user_agreement(String delete_user_agreement) {
            this.delete_user_agreement = delete_user_agreement;
        }

        public String getDelete_user_agreement_link() {
            return delete_user_agreement_link;
        }

        public void setDelete_user_agreement_link(String delete_user_agreement_link) {
            this.delete_user_agreement_link = delete_user_agreement_link;
        }
    }
}
