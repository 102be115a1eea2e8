package com.pellebex.invitation.model.dto;

import java.util.List;

/**
 * The readable files inside an attachment (aid), each with its path id.
 */
public class OnlineBooksDto {
    private String aid;
    private List<PathDbBean> pathDb;

    public String getAid() {
        return aid;
    }

    public List<PathDbBean> getPathDb() {
        return pathDb;
    }

    public static class PathDbBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
