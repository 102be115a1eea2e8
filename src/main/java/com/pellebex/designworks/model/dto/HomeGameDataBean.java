/*
 * Extends a game entry with a single prize price and keeps it across Parcel transfer by appending
 * it after all of the parent's fields. Writing and reading both call the parent first, so the
 * prize always sits at the end of the parcelled data.
 */
package com.pellebex.designworks.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.cybetix.mvp.utils.diff.IDiffInterface;

public class HomeGameDataBean extends GameDataBean {

    private PrizeBean prize;

    public PrizeBean getPrize() {
        return prize;
    }

    public void setPrize(PrizeBean prize) {
        this.prize = prize;
    }

    public static class PrizeBean implements Parcelable, IDiffInterface {
        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Identity and content are both the toString text, so a changed price makes it a different
         * item rather than an updated one.
         */
        @Override
        public String getDiffItemId() {
            return toString();
        }

        @Override
        public String getDiffContent() {
            return toString();
        }

        @Override
        public String toString() {
            return "PrizeBean{" +
                    "price='" + price + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.price);
        }

        public PrizeBean() {
        }

        protected PrizeBean(Parcel in) {
            this.price = in.readString();
        }

        public static final Parcelable.Creator<PrizeBean> CREATOR = new Parcelable.Creator<PrizeBean>() {
            @Override
            public PrizeBean createFromParcel(Parcel source) {
                return new PrizeBean(source);
            }

            @Override
            public PrizeBean[] newArray(int size) {
                return new PrizeBean[size];
            }
        };
    }

    /**
     * Parent fields must be written before prize to match the constructor below, which reads them
     * in that order. writeParcelable also records the class name and writes a null prize as a null
     * marker.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.prize, flags);
    }

    protected HomeGameDataBean(Parcel in) {
        super(in);
        // The PrizeBean class loader lets Android find PrizeBean's CREATOR from the recorded class
        // name.
        this.prize = in.readParcelable(PrizeBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeGameDataBean> CREATOR = new Creator<HomeGameDataBean>() {
        @Override
        public HomeGameDataBean createFromParcel(Parcel in) {
            return new HomeGameDataBean(in);
        }

        @Override
        public HomeGameDataBean[] newArray(int size) {
            return new HomeGameDataBean[size];
        }
    };
}
