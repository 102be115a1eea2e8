/*
 * Wraps a page of conversations as a PageDto plus a list of DataBean. DataBean is both a list-diff
 * item keyed by id and a Parcelable, so it can be put into Intents and Bundles. Its parcel format
 * is its nine fields in one fixed order, written by writeToParcel and read back by the Parcel
 * constructor that CREATOR calls.
 */
package com.pellebex.mudulemessage.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.cybetix.mvp.utils.diff.IDiffInterface;
import com.pellebex.common.model.dto.PageDto;

import java.util.List;

/**
 * One page of conversations of a message category.
 */
public class ConversationDto {
    private PageDto page;
    private List<DataBean> data;

    public PageDto getPage() {
        return page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A conversation with one user (receive_*). modified_time is in seconds; notreadcount is the
     * unread count as text. displayName is set on the device, not by the server.
     */
    public static class DataBean implements Parcelable, IDiffInterface {
        private String id;
        private int categoryid;
        private String content;
        private String receive_uid;
        private String receive_name;
        private String receive_face;
        private String modified_time;
        private String notreadcount;
        /**
         * Travels through the parcel but is not part of getDiffContent.
         */
        private String displayName;

        public String getId() {
            return id;
        }

        public int getCategoryid() {
            return categoryid;
        }

        public String getContent() {
            return content;
        }

        public String getReceive_uid() {
            return receive_uid;
        }

        public String getReceive_name() {
            return receive_name;
        }

        public String getReceive_face() {
            return receive_face;
        }

        public String getModified_time() {
            return modified_time;
        }

        public String getNotreadcount() {
            return notreadcount;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        @Override
        public String getDiffItemId() {
            return id;
        }

        @Override
        public String getDiffContent() {
            // Only content, modified_time and notreadcount mark an item as changed. A change to
            // receive_* or displayName alone leaves the item looking the same to the diff.
            return content + modified_time + notreadcount;
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the reads in DataBean(Parcel) one for one, including
            // writeInt for categoryid. A new field must go in the same place in both.
            dest.writeString(id);
            dest.writeInt(categoryid);
            dest.writeString(content);
            dest.writeString(receive_uid);
            dest.writeString(receive_name);
            dest.writeString(receive_face);
            dest.writeString(modified_time);
            dest.writeString(notreadcount);
            dest.writeString(displayName);
        }

        protected DataBean(Parcel in) {
            id = in.readString();
            categoryid = in.readInt();
            content = in.readString();
            receive_uid = in.readString();
            receive_name = in.readString();
            receive_face = in.readString();
            modified_time = in.readString();
            notreadcount = in.readString();
            displayName = in.readString();
        }

        /**
         * Android looks up this static field named CREATOR to rebuild DataBean objects from a
         * Parcel. newArray only allocates an array of nulls.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
