package com.example.changepf.home;

import java.util.List;

/**
 * Gson model of the GetCityArea reply: cities in data.list, areas in data.childrenlist (each
 * area names its city by parentCode).
 */
public class Bean_city_area {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private List<ChildrenlistBean> childrenlist;

        public List<ListBean> getList() {
            return list;
        }

        public List<ChildrenlistBean> getChildrenlist() {
            return childrenlist;
        }

        public static class ListBean {
            private String code;
            private String title;

            public String getCode() {
                return code;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class ChildrenlistBean {
            private String code;
            private String title;
            private String parentCode;

            public String getCode() {
                return code;
            }

            public String getTitle() {
                return title;
            }

            public String getParentCode() {
                return parentCode;
            }
        }
    }
}
