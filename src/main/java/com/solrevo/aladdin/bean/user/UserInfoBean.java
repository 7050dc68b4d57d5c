package com.solrevo.aladdin.bean.user;

import com.solrevo.aladdin.bean.common.StandardReturnBean;

import java.util.List;

/**
 * The user's profile, as the one entry of list.
 */
public class UserInfoBean extends StandardReturnBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String tid;
        private long yongxintongId;
        private String userName;
        private String truename;
        private String englishName;
        private String logoImage;
        private String email;

        public String getTid() {
            return tid;
        }

        public long getYongxintongId() {
            return yongxintongId;
        }

        public String getUserName() {
            return userName;
        }

        public String getTruename() {
            return truename;
        }

        public String getEnglishName() {
            return englishName;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public String getEmail() {
            return email;
        }
    }
}
