package com.pellebex.designworks.model.dto;

import android.os.Parcel;

/**
 * Holder of DataBean, a game task as the older home screen and designer pass it around.
 */
public class GameTaskDto {

    public static class DataBean extends GameDataBean {

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            super(in);
        }

        // Its own CREATOR, so unparcelling gives a DataBean rather than a GameDataBean.
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
