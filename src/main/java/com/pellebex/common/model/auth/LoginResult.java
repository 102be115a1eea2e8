/*
 * Carries what a login returns: the session id, the winduid that AccountInfoManager uses as uid,
 * and huanxinId and huanxinPwd. Gson maps each field to the JSON key in the constants through
 * @SerializedName. The class can also be passed as a Parcelable or a Serializable.
 */
package com.pellebex.common.model.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginResult implements Serializable, Parcelable {
    private static final String SESSION_ID = "sessionid";
    private static final String HUANXIN_ID = "huanxin_id";
    private static final String WINDU_ID = "winduid";
    public static final String HUANXIN_PWD = "huanxin_pwd";
    @SerializedName(value = SESSION_ID)
    @Expose()
    private String sessionid;
    @SerializedName(value = WINDU_ID)
    @Expose()
    private String winduid;
    @SerializedName(value = HUANXIN_ID)
    @Expose()
    private String huanxinId;
    @SerializedName(value = HUANXIN_PWD)
    @Expose()
    private String huanxinPwd;

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getWinduid() {
        return winduid;
    }

    public void setWinduid(String winduid) {
        this.winduid = winduid;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }

    public String getHuanxinPwd() {
        return huanxinPwd;
    }

    public void setHuanxinPwd(String hx_pwd) {
        this.huanxinPwd = hx_pwd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; adding a field
        // means changing both.
        dest.writeString(this.sessionid);
        dest.writeString(this.winduid);
        dest.writeString(this.huanxinId);
        dest.writeString(this.huanxinPwd);
    }

    /**
     * No-argument constructor, which Gson can use when it builds instances from JSON.
     */
    public LoginResult() {
    }

    protected LoginResult(Parcel in) {
        this.sessionid = in.readString();
        this.winduid = in.readString();
        this.huanxinId = in.readString();
        this.huanxinPwd = in.readString();
    }

    /**
     * Parcelable requires this CREATOR, which rebuilds instances through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<LoginResult> CREATOR = new Parcelable.Creator<LoginResult>() {
        @Override
        public LoginResult createFromParcel(Parcel source) {
            return new LoginResult(source);
        }

        @Override
        public LoginResult[] newArray(int size) {
            return new LoginResult[size];
        }
    };
}
